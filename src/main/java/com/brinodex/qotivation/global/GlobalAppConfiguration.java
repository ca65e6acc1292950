package com.brinodex.qotivation.global;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.multidex.MultiDex;

import app.model.BackgroundItem;
import app.model.CategoryItem;
import app.quote.editor.model.FontItem;
import com.brinodex.qotivation.activity.NotificationRedirectionActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.onesignal.OneSignal;

import java.io.File;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.net.ssl.SSLContext;

import org.json.JSONObject;

/**
 * The application class for the process. It prepares shared static state in attachBaseContext and
 * then in onCreate.
 */
public class GlobalAppConfiguration extends Application {

    /**
     * Declares no members of its own. An instance is set on the builder in onCreate.
     */
    public class ReceivedHandler implements OneSignal.NotificationReceivedHandler {
    }

    /**
     * Opens NotificationRedirectionActivity with the opened notification's quote (its additional
     * data) as JSON text in "data". An instance is set on the builder in onCreate.
     */
    public class OpenedHandler implements OneSignal.NotificationOpenedHandler {
        @Override
        public void notificationOpened(JSONObject data) {
            Intent intent = new Intent(getApplicationContext(), NotificationRedirectionActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("data", data.toString());
            startActivity(intent);
        }
    }

    /**
     * This stays null until onCreate assigns it, including for the whole of attachBaseContext.
     */
    public static Context appContext;
    /**
     * These lists start empty. This class only appends to fontEntries and never clears any of
     * them.
     */
    public static ArrayList<CategoryItem> sdkItems = new ArrayList<>();
    public static ArrayList<FontItem> fontEntries = new ArrayList<>();
    public static ArrayList<JSONObject> jsonObjects = new ArrayList<>();
    public static ArrayList<BackgroundItem> pendingItems = new ArrayList<>();

    /**
     * These are mutable static defaults. Any class can overwrite them, and they return to these
     * values only when the process restarts.
     */
    public static int maxAttempts = 15;
    public static int retryDelay = 5;
    public static int sessionLimit = 2;
    public static int batchSize = 5;
    public static int cacheSizeLevel = 5;
    public static int pageSizeLevel = 5;
    public static int minVersion = 1;
    public static int maxVersion = 1;
    public static String emptyText = "";
    public static String defaultCodeA = "1";
    public static String defaultCodeB = "1";
    @Override
    public void attachBaseContext(Context base) {

        // The base context must be attached before getApplicationInfo() is called. Otherwise the
        // call fails with a RuntimeException and the code below treats that as a test context.
        super.attachBaseContext(base);

        // MultiDex installation
        MultiDex.install(this);

    }
    /**
     * The steps run in a fixed order: notifications, ads, image loading, TLS context, then fonts.
     * The font step depends on appContext, which is set in the ads step.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // OneSignal Initialization
        OneSignal.startInit(this)
                .setNotificationReceivedHandler(new ReceivedHandler())
                .setNotificationOpenedHandler(new OpenedHandler())
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
        OneSignal.setSubscription(true);

        // AdMob Initialization
        GlobalAppConfiguration.appContext = getApplicationContext();
        // An empty anonymous listener that overrides nothing.
        OnInitializationCompleteListener initListener = new OnInitializationCompleteListener() {};
        MobileAds.initialize(this, initListener);

        // Universal Image Loader Initialization
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                // 50 * 1024 * 1024 = 52,428,800.
                .diskCacheSize(50 * 1024 * 1024)
                // Tasks are processed in LIFO order.
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .writeDebugLogs()
                .build();
        ImageLoader.getInstance().init(config);

        // Prepare a TLSv1.2 SSL context
        try {
            // This call can raise GooglePlayServicesRepairableException or
            // GooglePlayServicesNotAvailableException, which are handled below.
            ProviderInstaller.installIfNeeded(getApplicationContext());
            // If TLSv1.2 is unavailable, NoSuchAlgorithmException is raised and only printed
            // below.
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            // Null arguments make the context use the platform's default key managers, trust
            // managers and SecureRandom.
            sslContext.init(null, null, null);
            sslContext.createSSLEngine();
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }

        // Register bundled fonts
        fontEntries.add(new FontItem("ActorRegular", Typeface.createFromAsset(appContext.getAssets(), "font/ActorRegular.ttf")));
        fontEntries.add(new FontItem("Aerolite", Typeface.createFromAsset(appContext.getAssets(), "font/Aerolite.otf")));
        fontEntries.add(new FontItem("AileronRegular", Typeface.createFromAsset(appContext.getAssets(), "font/AileronRegular.otf")));
        fontEntries.add(new FontItem("AlexBrushRegular", Typeface.createFromAsset(appContext.getAssets(), "font/AlexBrushRegular.ttf")));
        fontEntries.add(new FontItem("AllanRegular", Typeface.createFromAsset(appContext.getAssets(), "font/AllanRegular.ttf")));
        fontEntries.add(new FontItem("AllerStdRg", Typeface.createFromAsset(appContext.getAssets(), "font/AllerStdRg.ttf")));
        fontEntries.add(new FontItem("Amandasignature", Typeface.createFromAsset(appContext.getAssets(), "font/Amandasignature.ttf")));
        fontEntries.add(new FontItem("Anna", Typeface.createFromAsset(appContext.getAssets(), "font/Anna.ttf")));
        fontEntries.add(new FontItem("AntiqueBookCover", Typeface.createFromAsset(appContext.getAssets(), "font/AntiqueBookCover.otf")));
        fontEntries.add(new FontItem("AntonioRegular", Typeface.createFromAsset(appContext.getAssets(), "font/AntonioRegular.ttf")));
        fontEntries.add(new FontItem("ArchivoNarrow", Typeface.createFromAsset(appContext.getAssets(), "font/ArchivoNarrow.otf")));
        fontEntries.add(new FontItem("ArconRegular", Typeface.createFromAsset(appContext.getAssets(), "font/ArconRegular.otf")));
        fontEntries.add(new FontItem("Arvin", Typeface.createFromAsset(appContext.getAssets(), "font/Arvin.ttf")));
        fontEntries.add(new FontItem("AspergitBold", Typeface.createFromAsset(appContext.getAssets(), "font/AspergitBold.otf")));
        fontEntries.add(new FontItem("BarlowCondensedRegular", Typeface.createFromAsset(appContext.getAssets(), "font/BarlowCondensedRegular.ttf")));
        fontEntries.add(new FontItem("BarlowRegular", Typeface.createFromAsset(appContext.getAssets(), "font/BarlowRegular.ttf")));
        fontEntries.add(new FontItem("BerkshireSwashRegular", Typeface.createFromAsset(appContext.getAssets(), "font/BerkshireSwashRegular.ttf")));
        fontEntries.add(new FontItem("Berlin", Typeface.createFromAsset(appContext.getAssets(), "font/Berlin.ttf")));
        fontEntries.add(new FontItem("BernerBasisschrift", Typeface.createFromAsset(appContext.getAssets(), "font/BernerBasisschrift.ttf")));
        fontEntries.add(new FontItem("Bowhouse", Typeface.createFromAsset(appContext.getAssets(), "font/Bowhouse.otf")));
        fontEntries.add(new FontItem("BPmono", Typeface.createFromAsset(appContext.getAssets(), "font/BPmono.ttf")));
        fontEntries.add(new FontItem("BrittneySignature", Typeface.createFromAsset(appContext.getAssets(), "font/BrittneySignature.ttf")));
        fontEntries.add(new FontItem("BubblegumSansRegular", Typeface.createFromAsset(appContext.getAssets(), "font/BubblegumSansRegular.otf")));
        fontEntries.add(new FontItem("CabinRegular", Typeface.createFromAsset(appContext.getAssets(), "font/CabinRegular.ttf")));
        fontEntries.add(new FontItem("CalligraffittiRegular", Typeface.createFromAsset(appContext.getAssets(), "font/CalligraffittiRegular.ttf")));
        fontEntries.add(new FontItem("CedarvilleCursiveRegular", Typeface.createFromAsset(appContext.getAssets(), "font/CedarvilleCursiveRegular.ttf")));
        fontEntries.add(new FontItem("ChivoRegular", Typeface.createFromAsset(appContext.getAssets(), "font/ChivoRegular.otf")));
        fontEntries.add(new FontItem("ChocolateCoveredRaindrops", Typeface.createFromAsset(appContext.getAssets(), "font/ChocolateCoveredRaindrops.ttf")));
        fontEntries.add(new FontItem("CooperHewitt", Typeface.createFromAsset(appContext.getAssets(), "font/CooperHewitt.otf")));
        fontEntries.add(new FontItem("CronusRound", Typeface.createFromAsset(appContext.getAssets(), "font/CronusRound.otf")));
        fontEntries.add(new FontItem("DaffadowndillyNF", Typeface.createFromAsset(appContext.getAssets(), "font/DaffadowndillyNF.otf")));
        fontEntries.add(new FontItem("DancingScriptMedium", Typeface.createFromAsset(appContext.getAssets(), "font/DancingScriptMedium.ttf")));
        fontEntries.add(new FontItem("Ddin", Typeface.createFromAsset(appContext.getAssets(), "font/Ddin.ttf")));
        fontEntries.add(new FontItem("DeliusSwashCapsRegular", Typeface.createFromAsset(appContext.getAssets(), "font/DeliusSwashCapsRegular.ttf")));
        fontEntries.add(new FontItem("DobkinScript", Typeface.createFromAsset(appContext.getAssets(), "font/DobkinScript.ttf")));
        fontEntries.add(new FontItem("DoctorJekyllNF", Typeface.createFromAsset(appContext.getAssets(), "font/DoctorJekyllNF.otf")));
        fontEntries.add(new FontItem("DSGabriele", Typeface.createFromAsset(appContext.getAssets(), "font/DSGabriele.ttf")));
        fontEntries.add(new FontItem("DubielPlain", Typeface.createFromAsset(appContext.getAssets(), "font/DubielPlain.ttf")));
        fontEntries.add(new FontItem("ElsieRegular", Typeface.createFromAsset(appContext.getAssets(), "font/ElsieRegular.ttf")));
        fontEntries.add(new FontItem("FivoSansRegular", Typeface.createFromAsset(appContext.getAssets(), "font/FivoSansRegular.otf")));
        fontEntries.add(new FontItem("Frenchpress", Typeface.createFromAsset(appContext.getAssets(), "font/Frenchpress.otf")));
        fontEntries.add(new FontItem("GenomeThin", Typeface.createFromAsset(appContext.getAssets(), "font/GenomeThin.otf")));
        fontEntries.add(new FontItem("GeomaLight", Typeface.createFromAsset(appContext.getAssets(), "font/GeomaLight.otf")));
        fontEntries.add(new FontItem("GidolinyaRegular", Typeface.createFromAsset(appContext.getAssets(), "font/GidolinyaRegular.otf")));
        fontEntries.add(new FontItem("GlacialIndifferenceRegular", Typeface.createFromAsset(appContext.getAssets(), "font/GlacialIndifferenceRegular.otf")));
        fontEntries.add(new FontItem("Gnuolanerg", Typeface.createFromAsset(appContext.getAssets(), "font/Gnuolanerg.ttf")));
        fontEntries.add(new FontItem("Gnyrwn", Typeface.createFromAsset(appContext.getAssets(), "font/Gnyrwn.ttf")));
        fontEntries.add(new FontItem("GreatVibesRegular", Typeface.createFromAsset(appContext.getAssets(), "font/GreatVibesRegular.ttf")));
        fontEntries.add(new FontItem("HandleeRegular", Typeface.createFromAsset(appContext.getAssets(), "font/HandleeRegular.ttf")));
        fontEntries.add(new FontItem("HeeboRegular", Typeface.createFromAsset(appContext.getAssets(), "font/HeeboRegular.ttf")));
        fontEntries.add(new FontItem("HKGrotesk", Typeface.createFromAsset(appContext.getAssets(), "font/HKGrotesk.otf")));
        fontEntries.add(new FontItem("ImransSchool", Typeface.createFromAsset(appContext.getAssets(), "font/ImransSchool.ttf")));
        fontEntries.add(new FontItem("InconsolataRegular", Typeface.createFromAsset(appContext.getAssets(), "font/InconsolataRegular.ttf")));
        fontEntries.add(new FontItem("IronickNF", Typeface.createFromAsset(appContext.getAssets(), "font/IronickNF.otf")));
        fontEntries.add(new FontItem("JamesFajardo", Typeface.createFromAsset(appContext.getAssets(), "font/JamesFajardo.ttf")));
        fontEntries.add(new FontItem("JosefinSansRegular", Typeface.createFromAsset(appContext.getAssets(), "font/JosefinSansRegular.ttf")));
        fontEntries.add(new FontItem("KarantinaRegular", Typeface.createFromAsset(appContext.getAssets(), "font/KarantinaRegular.ttf")));
        fontEntries.add(new FontItem("KarlaRegular", Typeface.createFromAsset(appContext.getAssets(), "font/KarlaRegular.ttf")));
        fontEntries.add(new FontItem("Kelvetica", Typeface.createFromAsset(appContext.getAssets(), "font/Kelvetica.otf")));
        fontEntries.add(new FontItem("KelveticaNobis", Typeface.createFromAsset(appContext.getAssets(), "font/KelveticaNobis.otf")));
        fontEntries.add(new FontItem("LatoRegular", Typeface.createFromAsset(appContext.getAssets(), "font/LatoRegular.ttf")));
        fontEntries.add(new FontItem("LeagueGothic", Typeface.createFromAsset(appContext.getAssets(), "font/LeagueGothic.otf")));
        fontEntries.add(new FontItem("lmmonolt", Typeface.createFromAsset(appContext.getAssets(), "font/lmmonolt.otf")));
        fontEntries.add(new FontItem("mathilde", Typeface.createFromAsset(appContext.getAssets(), "font/mathilde.otf")));
        fontEntries.add(new FontItem("MeriendaRegular", Typeface.createFromAsset(appContext.getAssets(), "font/MeriendaRegular.ttf")));
        fontEntries.add(new FontItem("MuliRegular", Typeface.createFromAsset(appContext.getAssets(), "font/MuliRegular.ttf")));
        fontEntries.add(new FontItem("NeutonRegular", Typeface.createFromAsset(appContext.getAssets(), "font/NeutonRegular.ttf")));
        fontEntries.add(new FontItem("NiconneRegular", Typeface.createFromAsset(appContext.getAssets(), "font/NiconneRegular.ttf")));
        fontEntries.add(new FontItem("NimbusSan", Typeface.createFromAsset(appContext.getAssets(), "font/NimbusSan.otf")));
        fontEntries.add(new FontItem("NixieOneRegular", Typeface.createFromAsset(appContext.getAssets(), "font/NixieOneRegular.ttf")));
        fontEntries.add(new FontItem("NunitoSans-Regular", Typeface.createFromAsset(appContext.getAssets(), "font/NunitoSans-Regular.ttf")));
        fontEntries.add(new FontItem("ObjectivityRegular", Typeface.createFromAsset(appContext.getAssets(), "font/ObjectivityRegular.otf")));
        fontEntries.add(new FontItem("OhWhale", Typeface.createFromAsset(appContext.getAssets(), "font/OhWhale.otf")));
        fontEntries.add(new FontItem("OpenSansSemiBoldItalic", Typeface.createFromAsset(appContext.getAssets(), "font/OpenSansSemiBoldItalic.ttf")));
        fontEntries.add(new FontItem("OrkneyRegular", Typeface.createFromAsset(appContext.getAssets(), "font/OrkneyRegular.otf")));
        fontEntries.add(new FontItem("OrmontLight", Typeface.createFromAsset(appContext.getAssets(), "font/OrmontLight.otf")));
        fontEntries.add(new FontItem("OswaldRegular", Typeface.createFromAsset(appContext.getAssets(), "font/OswaldRegular.ttf")));
        fontEntries.add(new FontItem("OxygenRegular", Typeface.createFromAsset(appContext.getAssets(), "font/OxygenRegular.ttf")));
        fontEntries.add(new FontItem("Penna", Typeface.createFromAsset(appContext.getAssets(), "font/Penna.otf")));
        fontEntries.add(new FontItem("PoiretOneRegular", Typeface.createFromAsset(appContext.getAssets(), "font/PoiretOneRegular.ttf")));
        fontEntries.add(new FontItem("PompiereRegular", Typeface.createFromAsset(appContext.getAssets(), "font/PompiereRegular.ttf")));
        fontEntries.add(new FontItem("QuestrialRegular", Typeface.createFromAsset(appContext.getAssets(), "font/QuestrialRegular.ttf")));
        fontEntries.add(new FontItem("QuicksandRegular", Typeface.createFromAsset(appContext.getAssets(), "font/QuicksandRegular.ttf")));
        fontEntries.add(new FontItem("QuinzeyBold", Typeface.createFromAsset(appContext.getAssets(), "font/QuinzeyBold.otf")));
        fontEntries.add(new FontItem("RanchoRegular", Typeface.createFromAsset(appContext.getAssets(), "font/RanchoRegular.ttf")));
        fontEntries.add(new FontItem("RobotoMonoRegular", Typeface.createFromAsset(appContext.getAssets(), "font/RobotoMonoRegular.ttf")));
        fontEntries.add(new FontItem("RochesterRegular", Typeface.createFromAsset(appContext.getAssets(), "font/RochesterRegular.ttf")));
        fontEntries.add(new FontItem("SacramentoRegular", Typeface.createFromAsset(appContext.getAssets(), "font/SacramentoRegular.ttf")));
        fontEntries.add(new FontItem("SatisfyRegular", Typeface.createFromAsset(appContext.getAssets(), "font/SatisfyRegular.ttf")));
        fontEntries.add(new FontItem("SemplicitaMedium", Typeface.createFromAsset(appContext.getAssets(), "font/SemplicitaMedium.otf")));
        fontEntries.add(new FontItem("SFNewRepublic", Typeface.createFromAsset(appContext.getAssets(), "font/SFNewRepublic.ttf")));
        fontEntries.add(new FontItem("SimplePrint", Typeface.createFromAsset(appContext.getAssets(), "font/SimplePrint.ttf")));
        fontEntries.add(new FontItem("SinkinSans", Typeface.createFromAsset(appContext.getAssets(), "font/SinkinSans.otf")));
        fontEntries.add(new FontItem("SouciSansNF", Typeface.createFromAsset(appContext.getAssets(), "font/SouciSansNF.otf")));
        fontEntries.add(new FontItem("SrisakdiRegular", Typeface.createFromAsset(appContext.getAssets(), "font/SrisakdiRegular.ttf")));
        fontEntries.add(new FontItem("StonyIslandNF", Typeface.createFromAsset(appContext.getAssets(), "font/StonyIslandNF.otf")));
        fontEntries.add(new FontItem("Titillium", Typeface.createFromAsset(appContext.getAssets(), "font/Titillium.ttf")));
        fontEntries.add(new FontItem("TitilliumWebRegular", Typeface.createFromAsset(appContext.getAssets(), "font/TitilliumWebRegular.ttf")));
        fontEntries.add(new FontItem("TyporiRegular", Typeface.createFromAsset(appContext.getAssets(), "font/TyporiRegular.ttf")));
        fontEntries.add(new FontItem("TypoWriter", Typeface.createFromAsset(appContext.getAssets(), "font/TypoWriter.otf")));
        fontEntries.add(new FontItem("UniversalisADFStd", Typeface.createFromAsset(appContext.getAssets(), "font/UniversalisADFStd.otf")));
        fontEntries.add(new FontItem("YellowtailRegular", Typeface.createFromAsset(appContext.getAssets(), "font/YellowtailRegular.ttf")));
        fontEntries.add(new FontItem("ZenDotsRegular", Typeface.createFromAsset(appContext.getAssets(), "font/ZenDotsRegular.ttf")));
    }
}
