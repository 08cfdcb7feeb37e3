// Stand-in for the 3-D Secure SDK's base of every challenge-UI style: text colour,
// font asset path and text size.
package m.e.e.b;

public class Customization {
    public void d(String textColor) {
    }

    public void e(String textFont) {
    }

    public void f(int textSize) {
    }
}
