// Stand-in for Firebase Performance Monitoring's app start trace (com.google.firebase:firebase-perf), which
// is not served here: only the draw counter FirstDrawListener (its merged first-draw listener) adds to.
package com.google.firebase.perf.metrics;

public class AppStartTrace {
    public int v;
}
