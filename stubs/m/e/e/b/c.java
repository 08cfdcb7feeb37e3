// Stand-in for the 3-D Secure SDK's label style: border colour, width and corner radius.
package m.e.e.b;

public class c extends Customization {
    public void j(String borderColor) {
    }

    public void k(int borderWidth) {
    }

    public void l(int cornerRadius) {
    }
}
