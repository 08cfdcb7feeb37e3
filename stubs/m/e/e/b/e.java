// Stand-in for the 3-D Secure SDK's challenge-UI customization: the styles by element.
package m.e.e.b;

public class e {
    public void e(a button, m.e.e.a.c.a type) {
    }

    public void f(b text) {
    }

    public void g(c label) {
    }

    public void h(d toolbar) {
    }
}
