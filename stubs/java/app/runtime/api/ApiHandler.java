// Stand-in for the mini-game engine's JS API handler base (outside code, not bundled).
// A handler runs execute() or handleAction() and answers through callback(), which goes to its owner.
package app.runtime.api;

import org.json.JSONObject;

public abstract class ApiHandler
{
    /** The runtime that runs the handler; page is its current page holder, or null. */
    public static class Owner
    {
        public Object page;

        /** Takes a handler's answer; the JS bridge is not bundled, so it is dropped here. */
        public void onCallback(ApiHandler handler, String name, JSONObject data) {}
    }

    public static abstract class ApiHandlerFactory
    {
        public abstract ApiHandler create(JSONObject data);
    }

    public Owner owner;

    public abstract void execute();

    public void release() {}

    /** Returns false: the action is unknown. */
    public boolean handleAction(String action, JSONObject param)
    {
        return false;
    }

    public void callback(String name, JSONObject data)
    {
        if (owner != null) owner.onCallback(this, name, data);
    }
}
