// Stand-in for the support library's base activity, known here by its shrunk name. No served
// package holds it; every member the app calls on it is android.app.Activity's.
package android.support.v7.a;

import android.app.Activity;

public class u extends Activity {
}
