// Stand-in for the 3-D Secure SDK's label style: border colour, width and corner radius.
package m.e.e.b;

public class c extends Customization {
    public String borderColor;
    public int borderWidth;
    public int cornerRadius;

    public void j(String borderColor) {
        this.borderColor = borderColor;
    }

    public void k(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void l(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }
}
