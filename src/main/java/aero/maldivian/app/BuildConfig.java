package aero.maldivian.app;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "aero.maldivian.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "productionLive";
  public static final int VERSION_CODE = 20;
  public static final String VERSION_NAME = "1.1.20";
  public static final String API_BASEURL = "https://appadmin.carrier.example/api/";
  public static final Boolean API_DXAPI_TEST = Boolean.parseBoolean("false");
  public static final String API_DXAPI = "https://carrier.example/dxapi/";
  public static final String WEB_BASEURL = "https://appadmin.carrier.example/";
  public static final String FLAVOR_api = "production";
  public static final String FLAVOR_amadeus = "live";
}
