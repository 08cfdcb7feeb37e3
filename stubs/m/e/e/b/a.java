// Stand-in for the 3-D Secure SDK's button style.
package m.e.e.b;

public class a extends Customization {
    public void i(String backgroundColor) {
    }

    public void j(int cornerRadius) {
    }
}
