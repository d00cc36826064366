package project.tools.app.core.util.event;

/**
 * An event on the EventBus: 1 closes every other BaseActivity, 2 the app came back to the
 * foreground, 3 it went to the background.
 */
public class MessageEvent {
    private final int type;
    private final Object object;

    /**
     * Both fields are final, so an event cannot change after it is posted.
     */
    public MessageEvent(int type, Object object) {
        this.type = type;
        this.object = object;
    }

    public int getType() {
        return type;
    }
}
