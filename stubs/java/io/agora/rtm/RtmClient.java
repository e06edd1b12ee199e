// Stand-in for io.agora.rtm.RtmClient of the Agora RTM 1.x SDK (not served by Maven Central). There
// is no server: the clients of this process log in locally, and a message sent on a channel reaches
// the other clients here that joined a channel of the same name. Callbacks run on the main thread.
package io.agora.rtm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class RtmClient {

    private static final int CONNECTION_STATE_DISCONNECTED = 1;
    private static final int CONNECTION_STATE_CONNECTED = 3;
    private static final int CONNECTION_CHANGE_REASON_LOGIN_SUCCESS = 2;
    private static final int CONNECTION_CHANGE_REASON_LOGOUT = 8;

    final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String appId;
    private final RtmClientListener listener;
    final List<RtmChannel> channels = new ArrayList<>();
    /** Null while logged out. */
    String userId;

    private RtmClient(String appId, RtmClientListener listener) {
        this.appId = appId;
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) {
        return new RtmClient(appId, listener);
    }

    public void login(String token, final String userId, final ResultCallback<Void> callback) {
        final String failure;
        if (appId == null || appId.isEmpty()) {
            failure = "invalid app id";
        } else if (userId == null || userId.trim().isEmpty() || userId.length() > 64) {
            failure = "invalid user id: " + userId;
        } else if (this.userId != null) {
            failure = "already logged in";
        } else {
            failure = null;
            this.userId = userId;
        }
        mainHandler.post(() -> {
            if (failure != null) {
                if (callback != null) {
                    callback.onFailure(new ErrorInfo(failure));
                }
                return;
            }
            listener.onConnectionStateChanged(CONNECTION_STATE_CONNECTED,
                    CONNECTION_CHANGE_REASON_LOGIN_SUCCESS);
            if (callback != null) {
                callback.onSuccess(null);
            }
        });
    }

    /** Leaves every channel of this client. */
    public void logout(final ResultCallback<Void> callback) {
        final boolean wasLoggedIn = userId != null;
        for (RtmChannel channel : new ArrayList<>(channels)) {
            channel.leave(null);
        }
        userId = null;
        mainHandler.post(() -> {
            if (wasLoggedIn) {
                listener.onConnectionStateChanged(CONNECTION_STATE_DISCONNECTED,
                        CONNECTION_CHANGE_REASON_LOGOUT);
            }
            if (callback != null) {
                callback.onSuccess(null);
            }
        });
    }

    /** Null when the id is empty or this client already has a channel of that name. */
    public RtmChannel createChannel(String channelId, RtmChannelListener channelListener) {
        if (channelId == null || channelId.isEmpty()) {
            return null;
        }
        for (RtmChannel channel : channels) {
            if (channel.channelId.equals(channelId)) {
                return null;
            }
        }
        RtmChannel channel = new RtmChannel(this, channelId, channelListener);
        channels.add(channel);
        return channel;
    }

    public RtmMessage createMessage() {
        return new RtmMessage();
    }

    /** Frees the client: it leaves and forgets its channels. */
    public void release() {
        logout(null);
        channels.clear();
    }
}
