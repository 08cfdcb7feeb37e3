/*
 * Builds a new customization object on every call from hard-coded values and returns it, with
 * nothing cached or shared between calls. Three `a` objects, one `d`, one `c` and one `b` are
 * filled with #RRGGBB hex colour strings, sizes and the font asset path "font/amaticsc.ttf", then
 * attached to the `e` instance in uiCustomization.
 */
package app.cardinal;

import m.e.e.b.a;
import m.e.e.b.b;
import m.e.e.b.c;
import m.e.e.b.d;
import m.e.e.b.e;

public final class CheckoutUiConfig {
    public final e buildUiConfig() {
        e uiCustomization = new e();
        a nativeCustomization = new a();
        nativeCustomization.d("#222222");
        nativeCustomization.i("#a5d6a7");
        nativeCustomization.e("font/amaticsc.ttf");
        nativeCustomization.j(1);
        nativeCustomization.f(16);
        a continueCustomization = new a();
        continueCustomization.d("#000000");
        continueCustomization.i("#d7ffd9");
        continueCustomization.e("font/amaticsc.ttf");
        continueCustomization.j(1);
        continueCustomization.f(16);
        // Unlike the two `a` objects before it, resendCustomization gets no i() call.
        a resendCustomization = new a();
        resendCustomization.d("#ffffff");
        resendCustomization.e("font/amaticsc.ttf");
        resendCustomization.j(1);
        resendCustomization.f(16);

        d toolbarCustomization = new d();
        toolbarCustomization.j("#080269");
        toolbarCustomization.k("CANCEL");
        toolbarCustomization.l("CARDINAL CHECKOUT");
        toolbarCustomization.d("#ffffff");
        toolbarCustomization.e("font/amaticsc.ttf");
        toolbarCustomization.f(20);

        c labelCustomization = new c();
        labelCustomization.j("#a5d6a7");
        labelCustomization.k(5);
        labelCustomization.l(1);
        labelCustomization.d("#a5d6a7");
        labelCustomization.e("font/amaticsc.ttf");
        labelCustomization.f(25);

        // The pairing here goes by these calls, not by variable names: nativeCustomization goes
        // with VERIFY, continueCustomization with RESEND and resendCustomization with CANCEL.
        uiCustomization.e(nativeCustomization, m.e.e.a.c.a.VERIFY);
        uiCustomization.e(continueCustomization, m.e.e.a.c.a.RESEND);
        uiCustomization.e(resendCustomization, m.e.e.a.c.a.CANCEL);

        b textCustomization = new b();
        textCustomization.j("#75a478");
        textCustomization.k("font/amaticsc.ttf");
        textCustomization.l(35);
        textCustomization.d("#75a478");
        textCustomization.e("font/amaticsc.ttf");
        textCustomization.f(15);

        uiCustomization.h(toolbarCustomization);
        uiCustomization.g(labelCustomization);
        uiCustomization.f(textCustomization);

        return uiCustomization;
    }
}
