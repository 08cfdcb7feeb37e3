// Stand-in for the 3-D Secure SDK's toolbar style.
package m.e.e.b;

public class d extends Customization {
    public String backgroundColor;
    public String buttonText;
    public String headerText;

    public void j(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void k(String buttonText) {
        this.buttonText = buttonText;
    }

    public void l(String headerText) {
        this.headerText = headerText;
    }
}
