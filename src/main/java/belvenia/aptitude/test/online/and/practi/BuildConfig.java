package belvenia.aptitude.test.online.and.practi;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
