/*
 * Sets up process-wide services when the app process starts and keeps shared state in public
 * static fields that any class can read or overwrite. Android calls attachBaseContext first, which
 * installs MultiDex, and then onCreate. onCreate starts OneSignal push handling, AdMob and
 * Universal Image Loader, installs a security provider and builds a TLSv1.2 context, then loads
 * the bundled typefaces into fonts. appContext is assigned before the font loading because every
 * font line reads assets through it. Opened notifications go through OpenedHandler to
 * NotificationRedirectionActivity.
 */
package com.brinodex.qotivation.global;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;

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

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.net.ssl.SSLContext;

import org.json.JSONObject;

/**
 * Android only creates this class and calls its hooks when the manifest names it as the
 * application class; one instance exists per process, so onCreate runs once per process start.
 */
public class GlobalAppConfiguration extends Application {

    /**
     * Passed to the OneSignal builder as the received handler; its body declares no members, so
     * nothing in this class runs when a notification arrives.
     */
    public class ReceivedHandler implements OneSignal.NotificationReceivedHandler {
    }

    /**
     * Opens NotificationRedirectionActivity with the opened notification's quote (its additional
     * data) as JSON text in "data". An instance is set on the builder in onCreate.
     */
    public class OpenedHandler implements OneSignal.NotificationOpenedHandler {
        /**
         * Runs when the user taps a OneSignal notification and turns the payload into an activity
         * launch.
         */
        @Override
        public void notificationOpened(JSONObject data) {
            Intent intent = new Intent(getApplicationContext(), NotificationRedirectionActivity.class);
            // The start comes from the application context rather than an activity, and Android
            // requires FLAG_ACTIVITY_NEW_TASK there; without it startActivity throws an
            // AndroidRuntimeException.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // JSONObject can't be put in an Intent directly, so it travels as a JSON string and
            // the receiving activity has to parse "data" back with new JSONObject(...).
            intent.putExtra("data", data.toString());
            // Because OpenedHandler is an inner (non-static) class, this calls startActivity on
            // the enclosing Application instance.
            startActivity(intent);
        }
    }

    /**
     * Null until onCreate assigns it, so any code that reads it before onCreate gets null. It
     * holds the application context, which lives as long as the process, so keeping it in a static
     * field holds no activity.
     */
    public static Context appContext;
    /**
     * These lists start empty. This class only appends to fonts and never clears any of
     * them.
     */
    public static ArrayList<CategoryItem> imageCategories = new ArrayList<>();
    /**
     * Filled once in onCreate with 103 typefaces, in the order they are added, so index 0 is
     * ActorRegular and index 102 is ZenDotsRegular; callers that store a font by position depend
     * on this order.
     */
    public static ArrayList<FontItem> fonts = new ArrayList<>();
    /**
     * Holds raw JSONObject entries rather than a model type, so readers have to pull fields out by
     * key themselves.
     */
    public static ArrayList<JSONObject> quoteCategories = new ArrayList<>();
    public static ArrayList<BackgroundItem> shapes = new ArrayList<>();

    /**
     * These counters are mutable public statics with no synchronization; another class can
     * overwrite them at runtime, and each process start resets them to the values written here.
     */
    public static int interstitialAdCount = 15;
    public static int editIconClickCount = 5;
    public static int categoryOpenCount = 2;
    public static int galleryOpenCount = 5;
    public static int fontsOpenCount = 5;
    public static int favoriteSwipeCount = 5;
    public static int shareImageClickCount = 1;
    public static int downloadImageClickCount = 1;
    /**
     * Nothing in this class assigns a new value, so it keeps its initial value unless other code
     * sets it.
     */
    public static String mainUrl = "";
    /**
     * The ad switches are Strings, not booleans, so readers must compare them by string equality
     * (equals) rather than with ==.
     */
    public static String bannerAdSwitch = "1";
    public static String interstitialAdSwitch = "1";
    /**
     * This is the earliest hook in the application lifecycle and runs before onCreate, which is
     * why MultiDex is installed here: classes from secondary dex files can't load until it has
     * run.
     */
    @Override
    public void attachBaseContext(Context base) {

        // The base context must be attached before MultiDex.install, which uses this context to
        // find the APK and its extra dex files.
        super.attachBaseContext(base);

        // MultiDex installation
        MultiDex.install(this);

    }
    /**
     * The setup steps follow a fixed order: push, ads, image loader, security provider, then
     * fonts. The fonts come last and rely on appContext, which is set in the AdMob step.
     */
    @Override
    public void onCreate() {
        // The Application contract requires the call to super before any of the app's own setup.
        super.onCreate();

        // OneSignal Initialization
        OneSignal.startInit(this)
                .setNotificationReceivedHandler(new ReceivedHandler())
                .setNotificationOpenedHandler(new OpenedHandler())
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
        // Runs after init so the SDK is already set up, and marks this device as subscribed on
        // every process start.
        OneSignal.setSubscription(true);

        // AdMob Initialization
        GlobalAppConfiguration.appContext = getApplicationContext();
        // MobileAds.initialize returns before initialization finishes; the listener adds no
        // handling of its own, so onCreate goes straight on to the image loader.
        OnInitializationCompleteListener initListener = new OnInitializationCompleteListener() {};
        MobileAds.initialize(this, initListener);

        // Universal Image Loader Initialization
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .writeDebugLogs()
                .build();
        // The config has to be installed once before any ImageLoader.getInstance() use that loads
        // images. The disk cache is 50 * 1024 * 1024 = 52,428,800 bytes, with file names taken
        // from the MD5 of each image URI. LIFO runs the most recently queued load first. Thread
        // priority 3 is below Thread.NORM_PRIORITY (5). Only one decoded size per URI is kept in
        // memory.
        ImageLoader.getInstance().init(config);

        // Prepare a TLSv1.2 SSL context
        try {
            // This call can raise GooglePlayServicesRepairableException or
            // GooglePlayServicesNotAvailableException, which are handled below.
            ProviderInstaller.installIfNeeded(getApplicationContext());
            // ProviderInstaller.installIfNeeded runs synchronously and updates the platform
            // security provider through Google Play services before the TLSv1.2 context is
            // requested.
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            // Passing null for the key managers, trust managers and random source makes SSLContext
            // use the platform defaults for each.
            sslContext.init(null, null, null);
            sslContext.createSSLEngine();
        } catch (GooglePlayServicesRepairableException e) {
            // Each of the four catches only prints the stack trace, so a missing or outdated Play
            // services or an unsupported protocol never stops onCreate; font loading below still
            // runs. The repairable exception signals a Play services problem the user can resolve,
            // while the not-available exception signals one that can't be resolved.
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }

        // Register bundled fonts
        fonts.add(new FontItem("ActorRegular", Typeface.createFromAsset(appContext.getAssets(), "font/ActorRegular.ttf")));
        // Each entry pairs a display name with a Typeface read from assets/font, where the name is
        // the file name without its .ttf or .otf extension. These calls sit outside any try, so a
        // missing asset throws from createFromAsset and aborts onCreate. All of them run on the
        // main thread during startup.
        fonts.add(new FontItem("Aerolite", Typeface.createFromAsset(appContext.getAssets(), "font/Aerolite.otf")));
        fonts.add(new FontItem("AileronRegular", Typeface.createFromAsset(appContext.getAssets(), "font/AileronRegular.otf")));
        fonts.add(new FontItem("AlexBrushRegular", Typeface.createFromAsset(appContext.getAssets(), "font/AlexBrushRegular.ttf")));
        fonts.add(new FontItem("AllanRegular", Typeface.createFromAsset(appContext.getAssets(), "font/AllanRegular.ttf")));
        fonts.add(new FontItem("AllerStdRg", Typeface.createFromAsset(appContext.getAssets(), "font/AllerStdRg.ttf")));
        fonts.add(new FontItem("Amandasignature", Typeface.createFromAsset(appContext.getAssets(), "font/Amandasignature.ttf")));
        fonts.add(new FontItem("Anna", Typeface.createFromAsset(appContext.getAssets(), "font/Anna.ttf")));
        fonts.add(new FontItem("AntiqueBookCover", Typeface.createFromAsset(appContext.getAssets(), "font/AntiqueBookCover.otf")));
        fonts.add(new FontItem("AntonioRegular", Typeface.createFromAsset(appContext.getAssets(), "font/AntonioRegular.ttf")));
        fonts.add(new FontItem("ArchivoNarrow", Typeface.createFromAsset(appContext.getAssets(), "font/ArchivoNarrow.otf")));
        fonts.add(new FontItem("ArconRegular", Typeface.createFromAsset(appContext.getAssets(), "font/ArconRegular.otf")));
        fonts.add(new FontItem("Arvin", Typeface.createFromAsset(appContext.getAssets(), "font/Arvin.ttf")));
        fonts.add(new FontItem("AspergitBold", Typeface.createFromAsset(appContext.getAssets(), "font/AspergitBold.otf")));
        fonts.add(new FontItem("BarlowCondensedRegular", Typeface.createFromAsset(appContext.getAssets(), "font/BarlowCondensedRegular.ttf")));
        fonts.add(new FontItem("BarlowRegular", Typeface.createFromAsset(appContext.getAssets(), "font/BarlowRegular.ttf")));
        fonts.add(new FontItem("BerkshireSwashRegular", Typeface.createFromAsset(appContext.getAssets(), "font/BerkshireSwashRegular.ttf")));
        fonts.add(new FontItem("Berlin", Typeface.createFromAsset(appContext.getAssets(), "font/Berlin.ttf")));
        fonts.add(new FontItem("BernerBasisschrift", Typeface.createFromAsset(appContext.getAssets(), "font/BernerBasisschrift.ttf")));
        fonts.add(new FontItem("Bowhouse", Typeface.createFromAsset(appContext.getAssets(), "font/Bowhouse.otf")));
        fonts.add(new FontItem("BPmono", Typeface.createFromAsset(appContext.getAssets(), "font/BPmono.ttf")));
        fonts.add(new FontItem("BrittneySignature", Typeface.createFromAsset(appContext.getAssets(), "font/BrittneySignature.ttf")));
        fonts.add(new FontItem("BubblegumSansRegular", Typeface.createFromAsset(appContext.getAssets(), "font/BubblegumSansRegular.otf")));
        fonts.add(new FontItem("CabinRegular", Typeface.createFromAsset(appContext.getAssets(), "font/CabinRegular.ttf")));
        fonts.add(new FontItem("CalligraffittiRegular", Typeface.createFromAsset(appContext.getAssets(), "font/CalligraffittiRegular.ttf")));
        fonts.add(new FontItem("CedarvilleCursiveRegular", Typeface.createFromAsset(appContext.getAssets(), "font/CedarvilleCursiveRegular.ttf")));
        fonts.add(new FontItem("ChivoRegular", Typeface.createFromAsset(appContext.getAssets(), "font/ChivoRegular.otf")));
        fonts.add(new FontItem("ChocolateCoveredRaindrops", Typeface.createFromAsset(appContext.getAssets(), "font/ChocolateCoveredRaindrops.ttf")));
        fonts.add(new FontItem("CooperHewitt", Typeface.createFromAsset(appContext.getAssets(), "font/CooperHewitt.otf")));
        fonts.add(new FontItem("CronusRound", Typeface.createFromAsset(appContext.getAssets(), "font/CronusRound.otf")));
        fonts.add(new FontItem("DaffadowndillyNF", Typeface.createFromAsset(appContext.getAssets(), "font/DaffadowndillyNF.otf")));
        fonts.add(new FontItem("DancingScriptMedium", Typeface.createFromAsset(appContext.getAssets(), "font/DancingScriptMedium.ttf")));
        fonts.add(new FontItem("Ddin", Typeface.createFromAsset(appContext.getAssets(), "font/Ddin.ttf")));
        fonts.add(new FontItem("DeliusSwashCapsRegular", Typeface.createFromAsset(appContext.getAssets(), "font/DeliusSwashCapsRegular.ttf")));
        fonts.add(new FontItem("DobkinScript", Typeface.createFromAsset(appContext.getAssets(), "font/DobkinScript.ttf")));
        fonts.add(new FontItem("DoctorJekyllNF", Typeface.createFromAsset(appContext.getAssets(), "font/DoctorJekyllNF.otf")));
        fonts.add(new FontItem("DSGabriele", Typeface.createFromAsset(appContext.getAssets(), "font/DSGabriele.ttf")));
        fonts.add(new FontItem("DubielPlain", Typeface.createFromAsset(appContext.getAssets(), "font/DubielPlain.ttf")));
        fonts.add(new FontItem("ElsieRegular", Typeface.createFromAsset(appContext.getAssets(), "font/ElsieRegular.ttf")));
        fonts.add(new FontItem("FivoSansRegular", Typeface.createFromAsset(appContext.getAssets(), "font/FivoSansRegular.otf")));
        fonts.add(new FontItem("Frenchpress", Typeface.createFromAsset(appContext.getAssets(), "font/Frenchpress.otf")));
        fonts.add(new FontItem("GenomeThin", Typeface.createFromAsset(appContext.getAssets(), "font/GenomeThin.otf")));
        fonts.add(new FontItem("GeomaLight", Typeface.createFromAsset(appContext.getAssets(), "font/GeomaLight.otf")));
        fonts.add(new FontItem("GidolinyaRegular", Typeface.createFromAsset(appContext.getAssets(), "font/GidolinyaRegular.otf")));
        fonts.add(new FontItem("GlacialIndifferenceRegular", Typeface.createFromAsset(appContext.getAssets(), "font/GlacialIndifferenceRegular.otf")));
        fonts.add(new FontItem("Gnuolanerg", Typeface.createFromAsset(appContext.getAssets(), "font/Gnuolanerg.ttf")));
        fonts.add(new FontItem("Gnyrwn", Typeface.createFromAsset(appContext.getAssets(), "font/Gnyrwn.ttf")));
        fonts.add(new FontItem("GreatVibesRegular", Typeface.createFromAsset(appContext.getAssets(), "font/GreatVibesRegular.ttf")));
        fonts.add(new FontItem("HandleeRegular", Typeface.createFromAsset(appContext.getAssets(), "font/HandleeRegular.ttf")));
        fonts.add(new FontItem("HeeboRegular", Typeface.createFromAsset(appContext.getAssets(), "font/HeeboRegular.ttf")));
        fonts.add(new FontItem("HKGrotesk", Typeface.createFromAsset(appContext.getAssets(), "font/HKGrotesk.otf")));
        fonts.add(new FontItem("ImransSchool", Typeface.createFromAsset(appContext.getAssets(), "font/ImransSchool.ttf")));
        fonts.add(new FontItem("InconsolataRegular", Typeface.createFromAsset(appContext.getAssets(), "font/InconsolataRegular.ttf")));
        fonts.add(new FontItem("IronickNF", Typeface.createFromAsset(appContext.getAssets(), "font/IronickNF.otf")));
        fonts.add(new FontItem("JamesFajardo", Typeface.createFromAsset(appContext.getAssets(), "font/JamesFajardo.ttf")));
        fonts.add(new FontItem("JosefinSansRegular", Typeface.createFromAsset(appContext.getAssets(), "font/JosefinSansRegular.ttf")));
        fonts.add(new FontItem("KarantinaRegular", Typeface.createFromAsset(appContext.getAssets(), "font/KarantinaRegular.ttf")));
        fonts.add(new FontItem("KarlaRegular", Typeface.createFromAsset(appContext.getAssets(), "font/KarlaRegular.ttf")));
        fonts.add(new FontItem("Kelvetica", Typeface.createFromAsset(appContext.getAssets(), "font/Kelvetica.otf")));
        fonts.add(new FontItem("KelveticaNobis", Typeface.createFromAsset(appContext.getAssets(), "font/KelveticaNobis.otf")));
        fonts.add(new FontItem("LatoRegular", Typeface.createFromAsset(appContext.getAssets(), "font/LatoRegular.ttf")));
        fonts.add(new FontItem("LeagueGothic", Typeface.createFromAsset(appContext.getAssets(), "font/LeagueGothic.otf")));
        fonts.add(new FontItem("lmmonolt", Typeface.createFromAsset(appContext.getAssets(), "font/lmmonolt.otf")));
        fonts.add(new FontItem("mathilde", Typeface.createFromAsset(appContext.getAssets(), "font/mathilde.otf")));
        fonts.add(new FontItem("MeriendaRegular", Typeface.createFromAsset(appContext.getAssets(), "font/MeriendaRegular.ttf")));
        fonts.add(new FontItem("MuliRegular", Typeface.createFromAsset(appContext.getAssets(), "font/MuliRegular.ttf")));
        fonts.add(new FontItem("NeutonRegular", Typeface.createFromAsset(appContext.getAssets(), "font/NeutonRegular.ttf")));
        fonts.add(new FontItem("NiconneRegular", Typeface.createFromAsset(appContext.getAssets(), "font/NiconneRegular.ttf")));
        fonts.add(new FontItem("NimbusSan", Typeface.createFromAsset(appContext.getAssets(), "font/NimbusSan.otf")));
        fonts.add(new FontItem("NixieOneRegular", Typeface.createFromAsset(appContext.getAssets(), "font/NixieOneRegular.ttf")));
        fonts.add(new FontItem("NunitoSans-Regular", Typeface.createFromAsset(appContext.getAssets(), "font/NunitoSans-Regular.ttf")));
        fonts.add(new FontItem("ObjectivityRegular", Typeface.createFromAsset(appContext.getAssets(), "font/ObjectivityRegular.otf")));
        fonts.add(new FontItem("OhWhale", Typeface.createFromAsset(appContext.getAssets(), "font/OhWhale.otf")));
        fonts.add(new FontItem("OpenSansSemiBoldItalic", Typeface.createFromAsset(appContext.getAssets(), "font/OpenSansSemiBoldItalic.ttf")));
        fonts.add(new FontItem("OrkneyRegular", Typeface.createFromAsset(appContext.getAssets(), "font/OrkneyRegular.otf")));
        fonts.add(new FontItem("OrmontLight", Typeface.createFromAsset(appContext.getAssets(), "font/OrmontLight.otf")));
        fonts.add(new FontItem("OswaldRegular", Typeface.createFromAsset(appContext.getAssets(), "font/OswaldRegular.ttf")));
        fonts.add(new FontItem("OxygenRegular", Typeface.createFromAsset(appContext.getAssets(), "font/OxygenRegular.ttf")));
        fonts.add(new FontItem("Penna", Typeface.createFromAsset(appContext.getAssets(), "font/Penna.otf")));
        fonts.add(new FontItem("PoiretOneRegular", Typeface.createFromAsset(appContext.getAssets(), "font/PoiretOneRegular.ttf")));
        fonts.add(new FontItem("PompiereRegular", Typeface.createFromAsset(appContext.getAssets(), "font/PompiereRegular.ttf")));
        fonts.add(new FontItem("QuestrialRegular", Typeface.createFromAsset(appContext.getAssets(), "font/QuestrialRegular.ttf")));
        fonts.add(new FontItem("QuicksandRegular", Typeface.createFromAsset(appContext.getAssets(), "font/QuicksandRegular.ttf")));
        fonts.add(new FontItem("QuinzeyBold", Typeface.createFromAsset(appContext.getAssets(), "font/QuinzeyBold.otf")));
        fonts.add(new FontItem("RanchoRegular", Typeface.createFromAsset(appContext.getAssets(), "font/RanchoRegular.ttf")));
        fonts.add(new FontItem("RobotoMonoRegular", Typeface.createFromAsset(appContext.getAssets(), "font/RobotoMonoRegular.ttf")));
        fonts.add(new FontItem("RochesterRegular", Typeface.createFromAsset(appContext.getAssets(), "font/RochesterRegular.ttf")));
        fonts.add(new FontItem("SacramentoRegular", Typeface.createFromAsset(appContext.getAssets(), "font/SacramentoRegular.ttf")));
        fonts.add(new FontItem("SatisfyRegular", Typeface.createFromAsset(appContext.getAssets(), "font/SatisfyRegular.ttf")));
        fonts.add(new FontItem("SemplicitaMedium", Typeface.createFromAsset(appContext.getAssets(), "font/SemplicitaMedium.otf")));
        fonts.add(new FontItem("SFNewRepublic", Typeface.createFromAsset(appContext.getAssets(), "font/SFNewRepublic.ttf")));
        fonts.add(new FontItem("SimplePrint", Typeface.createFromAsset(appContext.getAssets(), "font/SimplePrint.ttf")));
        fonts.add(new FontItem("SinkinSans", Typeface.createFromAsset(appContext.getAssets(), "font/SinkinSans.otf")));
        fonts.add(new FontItem("SouciSansNF", Typeface.createFromAsset(appContext.getAssets(), "font/SouciSansNF.otf")));
        fonts.add(new FontItem("SrisakdiRegular", Typeface.createFromAsset(appContext.getAssets(), "font/SrisakdiRegular.ttf")));
        fonts.add(new FontItem("StonyIslandNF", Typeface.createFromAsset(appContext.getAssets(), "font/StonyIslandNF.otf")));
        fonts.add(new FontItem("Titillium", Typeface.createFromAsset(appContext.getAssets(), "font/Titillium.ttf")));
        fonts.add(new FontItem("TitilliumWebRegular", Typeface.createFromAsset(appContext.getAssets(), "font/TitilliumWebRegular.ttf")));
        fonts.add(new FontItem("TyporiRegular", Typeface.createFromAsset(appContext.getAssets(), "font/TyporiRegular.ttf")));
        fonts.add(new FontItem("TypoWriter", Typeface.createFromAsset(appContext.getAssets(), "font/TypoWriter.otf")));
        fonts.add(new FontItem("UniversalisADFStd", Typeface.createFromAsset(appContext.getAssets(), "font/UniversalisADFStd.otf")));
        fonts.add(new FontItem("YellowtailRegular", Typeface.createFromAsset(appContext.getAssets(), "font/YellowtailRegular.ttf")));
        // The last of the 103 entries; adding a font means adding one more line here and shipping
        // the matching file under assets/font.
        fonts.add(new FontItem("ZenDotsRegular", Typeface.createFromAsset(appContext.getAssets(), "font/ZenDotsRegular.ttf")));
    }
}
