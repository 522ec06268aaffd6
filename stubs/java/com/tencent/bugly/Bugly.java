// Stand-in for the Bugly crash-report service (com.tencent.bugly). Plain stand-in: it records
// nothing and contacts nothing.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    public static void init(Context context, String appId, boolean isDebug) {
    }
}
