// Stand-in for AndroidAutoSize (me.jessyan.autosize): its configuration singleton. Plain stand-in:
// it keeps the settings but does not rescale the display density.
package me.jessyan.autosize;

public final class AutoSizeConfig {
    private static volatile AutoSizeConfig sInstance;
    private boolean isCustomFragment;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        if (sInstance == null) {
            synchronized (AutoSizeConfig.class) {
                if (sInstance == null) {
                    sInstance = new AutoSizeConfig();
                }
            }
        }
        return sInstance;
    }

    /**
     * true lets fragments that implement CustomAdapt adapt on their own.
     */
    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        isCustomFragment = customFragment;
        return this;
    }
}
