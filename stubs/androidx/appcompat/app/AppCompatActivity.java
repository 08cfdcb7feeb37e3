// Stand-in for androidx.appcompat's AppCompatActivity (its repository is not reachable):
// a plain Activity base; the SDK only overrides its lifecycle methods.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
