// Stand-in for the 3-D Secure SDK's text style, with a heading style beside it.
package m.e.e.b;

public class b extends Customization {
    public String headingTextColor;
    public String headingTextFont;
    public int headingTextSize;

    public void j(String headingTextColor) {
        this.headingTextColor = headingTextColor;
    }

    public void k(String headingTextFont) {
        this.headingTextFont = headingTextFont;
    }

    public void l(int headingTextSize) {
        this.headingTextSize = headingTextSize;
    }
}
