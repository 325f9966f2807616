package cn.finalteam.okhttpfinal;

/**
 * Stand-in for the okhttpfinal library (cn.finalteam.okhttpfinal, not served by any registry):
 * the request owner (a screen) that RequestParams are built for.
 */
public interface HttpCycleContext {
    String getHttpTaskKey();
}
