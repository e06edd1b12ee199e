// Stand-in for io.agora.rtm.RtmChannel of the Agora RTM 1.x SDK (not served by Maven Central). The
// channels joined in this process are kept by name; a message sent on one reaches the other members
// of that name, as do joins and leaves. Callbacks run on the main thread.
package io.agora.rtm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtmChannel {

    /** Joined channels by name. */
    private static final Map<String, List<RtmChannel>> JOINED = new HashMap<>();

    private final RtmClient client;
    final String channelId;
    private final RtmChannelListener listener;
    /** Who joined, kept so that the leave can name the same user after a logout. */
    private String memberId;

    RtmChannel(RtmClient client, String channelId, RtmChannelListener listener) {
        this.client = client;
        this.channelId = channelId;
        this.listener = listener;
    }

    public void join(final ResultCallback<Void> callback) {
        String failure = null;
        List<RtmChannel> others;
        int count;
        synchronized (JOINED) {
            List<RtmChannel> members = JOINED.get(channelId);
            if (client.userId == null) {
                failure = "not logged in";
            } else if (members != null && members.contains(this)) {
                failure = "already joined " + channelId;
            }
            if (failure != null) {
                others = null;
                count = 0;
            } else {
                if (members == null) {
                    members = new ArrayList<>();
                    JOINED.put(channelId, members);
                }
                others = new ArrayList<>(members);
                members.add(this);
                memberId = client.userId;
                count = members.size();
            }
        }
        final String error = failure;
        client.mainHandler.post(() -> {
            if (callback == null) {
                return;
            }
            if (error != null) {
                callback.onFailure(new ErrorInfo(error));
            } else {
                callback.onSuccess(null);
            }
        });
        if (others == null) {
            return;
        }
        final RtmChannelMember member = new RtmChannelMember(memberId);
        for (final RtmChannel other : others) {
            other.client.mainHandler.post(() -> {
                other.listener.onMemberJoined(member);
                other.listener.onMemberCountUpdated(count);
            });
        }
        client.mainHandler.post(() -> listener.onMemberCountUpdated(count));
    }

    public void leave(final ResultCallback<Void> callback) {
        List<RtmChannel> others = null;
        boolean joined;
        synchronized (JOINED) {
            List<RtmChannel> members = JOINED.get(channelId);
            joined = members != null && members.remove(this);
            if (joined) {
                others = new ArrayList<>(members);
                if (members.isEmpty()) {
                    JOINED.remove(channelId);
                }
            }
        }
        client.mainHandler.post(() -> {
            if (callback == null) {
                return;
            }
            if (joined) {
                callback.onSuccess(null);
            } else {
                callback.onFailure(new ErrorInfo("not in channel " + channelId));
            }
        });
        if (others == null) {
            return;
        }
        final RtmChannelMember member = new RtmChannelMember(memberId);
        final int count = others.size();
        for (final RtmChannel other : others) {
            other.client.mainHandler.post(() -> {
                other.listener.onMemberLeft(member);
                other.listener.onMemberCountUpdated(count);
            });
        }
    }

    /**
     * No size or rate limit is checked in this stub, while Agora's RTM SDK rejects channel
     * messages over 32 KB.
     */
    public void sendMessage(RtmMessage message, final ResultCallback<Void> callback) {
        String failure = null;
        List<RtmChannel> others = null;
        synchronized (JOINED) {
            List<RtmChannel> members = JOINED.get(channelId);
            if (members == null || !members.contains(this) || client.userId == null) {
                failure = "not in channel " + channelId;
            } else if (message == null || message.getText() == null) {
                failure = "empty message";
            } else {
                others = new ArrayList<>(members);
                others.remove(this);
            }
        }
        final String error = failure;
        client.mainHandler.post(() -> {
            if (callback == null) {
                return;
            }
            if (error != null) {
                callback.onFailure(new ErrorInfo(error));
            } else {
                callback.onSuccess(null);
            }
        });
        if (others == null) {
            return;
        }
        final RtmChannelMember sender = new RtmChannelMember(memberId);
        final String text = message.getText();
        for (final RtmChannel other : others) {
            // Each receiver gets its own copy, as it would off the network.
            final RtmMessage received = new RtmMessage();
            received.setText(text);
            other.client.mainHandler.post(() -> other.listener.onMessageReceived(received, sender));
        }
    }

    /** Frees the channel: its client can create a channel of the same name again. */
    public void release() {
        client.channels.remove(this);
    }
}
