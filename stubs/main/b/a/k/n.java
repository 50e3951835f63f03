// Stand-in for the support library's activity base, under the name the screens extend.
package b.a.k;

import android.app.Activity;

public class n extends Activity {
    /** The action bar, as the screens reach it. */
    public a k() {
        return new a(getActionBar());
    }
}
