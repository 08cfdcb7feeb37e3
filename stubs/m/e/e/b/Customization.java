// Stand-in for the 3-D Secure SDK's base of every challenge-UI style: text colour,
// font asset path and text size.
package m.e.e.b;

public class Customization {
    public String textColor;
    public String textFont;
    public int textSize;

    public void d(String textColor) {
        this.textColor = textColor;
    }

    public void e(String textFont) {
        this.textFont = textFont;
    }

    public void f(int textSize) {
        this.textSize = textSize;
    }
}
