// Stand-in for the 3-D Secure SDK's toolbar style.
package m.e.e.b;

public class d extends Customization {
    public void j(String backgroundColor) {
    }

    public void k(String buttonText) {
    }

    public void l(String headerText) {
    }
}
