// Stand-in for the 3-D Secure SDK's validate response: an action code and a message.
package m.e.b.i;

public class d {
    private final a actionCode;
    private final String message;

    public d(a actionCode, String message) {
        this.actionCode = actionCode;
        this.message = message;
    }

    public a a() {
        return actionCode;
    }

    public String b() {
        return message;
    }
}
