// Stand-in for the 3-D Secure SDK's button style.
package m.e.e.b;

public class a extends Customization {
    public String backgroundColor;
    public int cornerRadius;

    public void i(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void j(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }
}
