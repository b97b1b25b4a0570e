package qmw.image;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
