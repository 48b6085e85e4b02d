/*
 * Builds the app's network stack. createHttpClient assembles an OkHttp client with a custom DNS
 * lookup, two request interceptors, one-minute timeouts and a socket factory taken from the
 * platform's default trust store. createRetrofit wraps that client, once, in a Retrofit whose Gson
 * carries a set of custom type adapters. getApiService caches one OqishangApi proxy in a static
 * field, while getNewHttpServiceInstance makes a fresh proxy on each call over the same cached
 * Retrofit. The retrofit and apiService statics are shared state, filled lazily under a lock on
 * the class, so nothing has to be set up before the first call.
 */
package cc.topop.oqishang.data.http;

import androidx.annotation.NonNull;

import cc.topop.oqishang.bean.local.enumtype.AchieveType;
import cc.topop.oqishang.bean.local.enumtype.AllowCouponType;
import cc.topop.oqishang.bean.local.enumtype.AssistBoxStatus;
import cc.topop.oqishang.bean.local.enumtype.BoxLevelType;
import cc.topop.oqishang.bean.local.enumtype.BoxStatusType;
import cc.topop.oqishang.bean.local.enumtype.CellStatus;
import cc.topop.oqishang.bean.local.enumtype.EdgeType;
import cc.topop.oqishang.bean.local.enumtype.FeedBackStatus;
import cc.topop.oqishang.bean.local.enumtype.FunctionCardKind;
import cc.topop.oqishang.bean.local.enumtype.MangHeStatus;
import cc.topop.oqishang.bean.local.enumtype.OrderType;
import cc.topop.oqishang.bean.local.enumtype.PointsStoreTabType;
import cc.topop.oqishang.bean.local.enumtype.PostCardKind;
import cc.topop.oqishang.bean.local.enumtype.RarityType;
import cc.topop.oqishang.bean.local.enumtype.VipCardStatus;
import cc.topop.oqishang.bean.local.enumtype.VipCardType;
import cc.topop.oqishang.bean.local.enumtype.WalletActionType;
import cc.topop.oqishang.bean.responsebean.Blocks;
import cc.topop.oqishang.bean.responsebean.DrawStatus;
import cc.topop.oqishang.bean.responsebean.ExchangeProductData;
import cc.topop.oqishang.bean.responsebean.ExchangeRuleType;
import cc.topop.oqishang.bean.responsebean.FirstDepositStatus;
import cc.topop.oqishang.bean.responsebean.HomeCard;
import cc.topop.oqishang.bean.responsebean.HomeCardType;
import cc.topop.oqishang.bean.responsebean.NoobTaskStatus;
import cc.topop.oqishang.bean.responsebean.TaskType;
import cc.topop.oqishang.common.interceptors.CommonParamsInterceptor;
import cc.topop.oqishang.common.interceptors.MoreBaseUrlInterceptor;
import cc.topop.oqishang.common.utils.TLog;
import cc.topop.oqishang.common.utils.gson.AchieveSeriallizer;
import cc.topop.oqishang.common.utils.gson.AllowCouponTypeSerializer;
import cc.topop.oqishang.common.utils.gson.AssistBoxStatusSerializer;
import cc.topop.oqishang.common.utils.gson.BlocksSeriallizer;
import cc.topop.oqishang.common.utils.gson.BoxLevelTypeSerializer;
import cc.topop.oqishang.common.utils.gson.BoxStatusTypeSerializer;
import cc.topop.oqishang.common.utils.gson.CellStatusSerializer;
import cc.topop.oqishang.common.utils.gson.EdgeTypeSerializer;
import cc.topop.oqishang.common.utils.gson.ExchangeItemTypeSerializer;
import cc.topop.oqishang.common.utils.gson.ExchangeProductSerializer;
import cc.topop.oqishang.common.utils.gson.ExchangeRuleTypeSerializer;
import cc.topop.oqishang.common.utils.gson.FeedbackStatusSerializer;
import cc.topop.oqishang.common.utils.gson.FirstDepositStatusSerializer;
import cc.topop.oqishang.common.utils.gson.FunctionCardKindSerializer;
import cc.topop.oqishang.common.utils.gson.HomeCardDetailSerializer;
import cc.topop.oqishang.common.utils.gson.HomeCardTypeSerializer;
import cc.topop.oqishang.common.utils.gson.MangHeStatusSerializer;
import cc.topop.oqishang.common.utils.gson.NoobDrawStatusSeriallizer;
import cc.topop.oqishang.common.utils.gson.NoobTaskStatusSerializer;
import cc.topop.oqishang.common.utils.gson.OrderTypeSerializer;
import cc.topop.oqishang.common.utils.gson.PostCardKindSerializer;
import cc.topop.oqishang.common.utils.gson.RaritySerializer;
import cc.topop.oqishang.common.utils.gson.TaskTypeSerializer;
import cc.topop.oqishang.common.utils.gson.VipCardStatusSerializer;
import cc.topop.oqishang.common.utils.gson.VipCardTypeSerializer;
import cc.topop.oqishang.common.utils.gson.WalletActionTypeSerializer;

import interceptor.LoggingInterceptor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented;
import com.tencent.qapmsdk.impl.instrumentation.QAPMOkHttp3Instrumentation;

import java.net.InetAddress;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import logger.Logger;

import okhttp3.Dns;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import httpdns.HttpDnsResolver;

@QAPMInstrumented
public class HttpCenter {

  /**
   * Filled on the first createRetrofit call and reused after that, so the base URL, the converter
   * and the client are fixed from that moment.
   */
  public static Retrofit retrofit;
  /**
   * Cached proxy returned by getApiService; it stays null until that method first runs.
   */
  public static OqishangApi apiService;
  public static  String tag="HTTPCenter";

  /**
   * Delegates to the platform's default HTTPS hostname verifier. It is installed as the client's
   * verifier only when the SSL setup in createHttpClient succeeds.
   */
  public static boolean verifyHostname(String hostname, SSLSession session) {
    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
  }

  /**
   * Logging interceptor whose no-argument constructor sends each message to TLog under the tag
   * "curl"; the second constructor lets a caller supply its own Logger.
   */
  public static class CurlLogger extends LoggingInterceptor {
    public CurlLogger() {
      this(new Logger() {
        @Override
        public void log(String message) {
          TLog.d("curl", message);
        }
      });
    }

    public CurlLogger(Logger logger) {
      super(logger);
    }
  }

 public static OqishangApi getApiService(){
    // The first check skips the lock once the proxy exists. The second check stops a thread that
    // waited on the lock from creating another proxy after the first thread has set the field.
    if(apiService==null){
      synchronized (HttpCenter.class){
        if(apiService==null){
          apiService=createRetrofit().create(OqishangApi.class);
        }
      }
    }
    return apiService;
  }
  /**
   * A service of its own for each caller (one per ViewModel), on the shared Retrofit.
   */
  public static OqishangApi getNewHttpServiceInstance() {
    // createRetrofit returns the cached Retrofit after its first call, so each result is a
    // distinct proxy sharing one OkHttp client and one converter.
    return createRetrofit().create(OqishangApi.class);
  }

  public static Retrofit createRetrofit() {
    // A new Gson is built on every call, but it only reaches Retrofit when the builder below runs,
    // which happens only while retrofit is still null. Adapters registered here therefore take
    // effect only for that first build.
    Gson gson = new GsonBuilder()
            .registerTypeAdapter(BoxLevelType.class,new BoxLevelTypeSerializer())
            .registerTypeAdapter(BoxStatusType.class,new BoxStatusTypeSerializer())
            .registerTypeAdapter(Blocks.class,new BlocksSeriallizer())
            .registerTypeAdapter(WalletActionType.class,new WalletActionTypeSerializer())
            .registerTypeAdapter(OrderType.class,new OrderTypeSerializer())
            .registerTypeAdapter(AchieveType.class,new AchieveSeriallizer())
            .registerTypeAdapter(RarityType.class,new RaritySerializer())
            .registerTypeAdapter(AssistBoxStatus.class,new AssistBoxStatusSerializer())
            .registerTypeAdapter(NoobTaskStatus.class,new NoobTaskStatusSerializer())
            .registerTypeAdapter(DrawStatus.class,new NoobDrawStatusSeriallizer())
            .registerTypeAdapter(TaskType.class,new TaskTypeSerializer())
            .registerTypeAdapter(FirstDepositStatus.class,new FirstDepositStatusSerializer())
            .registerTypeAdapter(AllowCouponType.class,new AllowCouponTypeSerializer())
            .registerTypeAdapter(HomeCardType.class,new HomeCardTypeSerializer())
            .registerTypeAdapter(HomeCard.class,new HomeCardDetailSerializer())
            .registerTypeAdapter(PointsStoreTabType.class,new ExchangeItemTypeSerializer())
            .registerTypeAdapter(ExchangeProductData.class,new ExchangeProductSerializer())
            .registerTypeAdapter(ExchangeRuleType.class,new ExchangeRuleTypeSerializer())
            .registerTypeAdapter(FeedBackStatus.class,new FeedbackStatusSerializer())
            .registerTypeAdapter(EdgeType.class,new EdgeTypeSerializer())
            .registerTypeAdapter(CellStatus.class,new CellStatusSerializer())
            .registerTypeAdapter(MangHeStatus.class,new MangHeStatusSerializer())
            .registerTypeAdapter(VipCardStatus.class,new VipCardStatusSerializer())
            .registerTypeAdapter(VipCardType.class,new VipCardTypeSerializer())
            .registerTypeAdapter(FunctionCardKind.class,new FunctionCardKindSerializer())
            .registerTypeAdapter(PostCardKind.class,new PostCardKindSerializer())
            .create();
    if (retrofit == null) {
      synchronized (HttpCenter.class) {
        if (retrofit == null) {
          retrofit = new Retrofit.Builder()
                  .baseUrl(OqishangApi.Companion.getBaseUrl())
                  .addConverterFactory(GsonConverterFactory.create(gson))
                  .client(createHttpClient())
                  .build();

        }
      }
    }
    // Logs on every call, including calls that reuse the cached instance.
    TLog.d("retrofit","retrofit.baseUrl  = "+retrofit.baseUrl()+", retrofit. = "+retrofit.toString());
    return retrofit;
  }


  public static OkHttpClient createHttpClient() {
    // Starts from the instrumentation helper's client builder rather than a bare
    // OkHttpClient.Builder; the finished builder is handed back to that helper in the return
    // statement.
    OkHttpClient.Builder builder = QAPMOkHttp3Instrumentation.
            init().newBuilder()
            .dns(new Dns() {
      @NonNull
      @Override
      public List<InetAddress> lookup(@NonNull String domain) {
        // System DNS runs only when the resolver's answer holds nothing but separators. A null
        // answer lands in the catch.
        try {
          // resolver answers with ";"-separated addresses, "0" marking an empty slot
          String serverIps = HttpDnsResolver.getInstance().resolveIps(domain);
          // String.split drops trailing empty strings, so an answer such as ";;" gives an empty
          // array. An answer such as "A;0" gives two entries, of which only "A" is kept below.
          String[] ips = serverIps.split(";");
          if (ips.length == 0) {
            InetAddress[] dnsList = InetAddress.getAllByName(domain);
            return Arrays.asList(dnsList);
          }
          // Entries equal to "0" are skipped. An answer made only of "0" slots therefore yields an
          // empty list, and system DNS is not consulted.
          List<InetAddress> inetAddressList = new ArrayList<>(ips.length);

          for (String ip : ips) {
            if (!"0".equals(ip)) {
              // An entry that cannot be resolved throws UnknownHostException. The catch then turns
              // that into an empty list, discarding any addresses already gathered.
              InetAddress address = InetAddress.getByName(ip);
              inetAddressList.add(address);
            }
          }
          return inetAddressList;
        } catch (Exception e) {
          TLog.e("", "dns Exception");
        }
        // Reached only after an exception; the caller then receives no addresses for the domain.
        return Collections.emptyList();
      }
    });
    // Application interceptors run in the order they are added, so CommonParamsInterceptor sees
    // each request before MoreBaseUrlInterceptor does.
    builder.addInterceptor(new CommonParamsInterceptor());
    builder.addInterceptor(new MoreBaseUrlInterceptor());
    builder.retryOnConnectionFailure(true);
    // Connect, read and write each allow one minute before the call fails with a timeout.
    builder.connectTimeout(1, TimeUnit.MINUTES);
    builder.readTimeout(1, TimeUnit.MINUTES);
    builder.writeTimeout(1, TimeUnit.MINUTES);
    try {
      TrustManagerFactory trustManagerFactory =
              TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      // Passing a null KeyStore initialises the factory with the platform's default trusted
      // certificates.
      trustManagerFactory.init((KeyStore) null);
      TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
      SSLContext sslContext = SSLContext.getInstance("SSL");
      sslContext.init(null, trustManagers, null);
      // Takes the first trust manager as an X509TrustManager. A ClassCastException here, or an
      // out-of-bounds index on an empty array, falls to the catch.
      X509TrustManager x509TrustManager = (X509TrustManager) trustManagers[0];
      // The socket factory and the trust manager come from the same array, so OkHttp receives a
      // matching pair.
      builder.sslSocketFactory(sslContext.getSocketFactory(), x509TrustManager);
      builder.hostnameVerifier((hostname, session) -> verifyHostname(hostname, session));
    } catch (Exception e) {
      // On failure the builder keeps OkHttp's default socket factory and hostname verifier, and
      // the error is only logged.
      TLog.d("ssl","SSL错误-》"+e.getLocalizedMessage());
    }
   return QAPMOkHttp3Instrumentation.builderInit(builder);
  }
}
