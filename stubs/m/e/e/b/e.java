// Stand-in for the 3-D Secure SDK's challenge-UI customization: the styles by element.
package m.e.e.b;

import java.util.EnumMap;
import java.util.Map;

public class e {
    public final Map<m.e.e.a.c.a, a> buttons = new EnumMap<>(m.e.e.a.c.a.class);
    public b text;
    public c label;
    public d toolbar;

    public void e(a button, m.e.e.a.c.a type) {
        buttons.put(type, button);
    }

    public void f(b text) {
        this.text = text;
    }

    public void g(c label) {
        this.label = label;
    }

    public void h(d toolbar) {
        this.toolbar = toolbar;
    }
}
