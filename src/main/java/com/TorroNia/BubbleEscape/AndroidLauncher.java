/*
 * Runs the libGDX game inside an Android activity, stacking the game view, a bottom banner layer
 * and a full-screen big-ad layer in one RelativeLayout. onCreate builds the views, the ad objects
 * and their listeners, then creates the billing helper with a key built from the keyPart fields
 * and starts its setup. Game events reach the activity through handleEvent, which posts them as
 * Messages to uiHandler so they are handled on the UI thread, while isPurchaseValid sends events
 * the other way, straight into the game's handler. The listener classes read and write
 * package-visible fields here, such as the paused flags, ad states and expiry times.
 */
package com.TorroNia.BubbleEscape;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.TorroNia.BubbleEscape.billing.InAppBillingHelper;
import com.TorroNia.entity.ByteCodec;
import com.TorroNia.entity.Event;
import com.TorroNia.entity.EventHandler;
import com.TorroNia.entity.StringCipher;
import com.TorroNia.entity.TextEncoder;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.math.MathUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import ru.lenovo.banner_2;

@SuppressWarnings("deprecation")
public class AndroidLauncher extends AndroidApplication implements GameHost {
	String appPackage = "com.TorroNia.BubbleEscape";
	RelativeLayout rootLayout;
	LinearLayout bottomAdLayout;
	RelativeLayout bigAdLayout;
	AdView bottomAdView;
	AdView bigAdView;
	/**
	 * Both paused flags start true because neither AdView is resumed until its layout is visible;
	 * onPause sets them back to true, and BannerAdListener.onAdLoaded reads bottomAdPaused to
	 * decide whether to resume.
	 */
	boolean bottomAdPaused = true;
	boolean bigAdPaused = true;
	Context context;
	EventHandler engine;
	ImageView bottomCloseButton;
	Bitmap bottomCloseBitmap;
	Bitmap bottomCloseHoverBitmap;
	InterstitialAd interstitialAd;
	Bitmap bigCloseBitmap;
	Bitmap bigCloseHoverBitmap;
	ImageView bigCloseButton;
	BubbleEscapeGame gameCore;
	boolean adsDisabled = false;
	/**
	 * Intervals are in milliseconds, so 120000 is two minutes; the ad listeners add them to the
	 * current time when an ad loads.
	 */
	long bottomAdInterval = 120000;
	long interstitialInterval = 120000;
	boolean bigAdRequested = false;
	/**
	 * Expiry and last-shown times are System.currentTimeMillis() values and stay 0 until the
	 * matching ad event sets them.
	 */
	long bottomAdExpiry = 0;
	long lastInterstitialTime = 0;
	long interstitialExpiry = 0;
	/**
	 * BannerAdListener sets bottomAdState to 0 when a load fails and to 2 when a load succeeds;
	 * InterstitialAdListener sets interstitialState to stateNone or stateInterstitial.
	 */
	int bottomAdState = 0;
	int bigAdState = 0;
	int interstitialState = 0;
	public final int stateNone = 0;
	public final int stateBigAd = 1;
	public final int stateInterstitial = 2;
	public final int stateBanner = 3;
	Activity activity;
	View gameView;

	InAppBillingHelper billingHelper;

	final String proVersionKey = "proversion";
	/**
	 * handleEvent sends every game event to this handler as a Message, so the event is processed
	 * later on the main thread, not on the caller's thread.
	 */
	Handler uiHandler = new LauncherHandler(this);

	// Key parts, joined and decrypted in buildLicenseKey
	String keyPart2 = "SPM/D5Kvhm/j38jL1CHMNh";
	String keyPart3 = "94o4RHdPYgPgjcT";
	String keyPart4 = "3mSiGCpLSaHg0";
	String keyPart5 = "HZNWp/SZo+UDT0HPoRobBiN1dR";
	String keyPart6 = "\nt2xL+Rt9bW/wIzmQc";
	String keyPart7 = "r5LJd9Wuh99BVoxYqAlALS8LVQAG";
	String keyPart8 = "YBZZIGM4w2FM1A/MEITzna4mllTrC";
	String keyPart9 = "zu\nQd9KhNirPM37WeU+Y";
	String keyPart10 = "1dCPHbIlDCTmIrDL10aHlniCjF4Ak";
	String keyPart11 = "KhEDdVUP8R";
	String keyPart12 = "tJipPFpF7FMEkr";
	String keyPart13 = "0x3knU\nKjiHJD2XOv0uIjjAJ/kszA8";
	String keyPart14 = "5HY4gGmuOOoHS";
	String keyPart15 = "TbL8WoAawLBhh";
	String keyPart16 = "XHC2oSGGjZceG8Sz3IJbuZ1hJK";
	String keyPart17 = "M\niKarJm2vbUNRlEzKU1Q6zGKHe7";
	String keyPart18 = "9/w8PfwdF2GW6";
	String keyPart19 = "ca2vlj9xHxpW";
	String keyPart20 = "buWv/PRrMyMsu";
	String keyPart21 = "XZiBduJvjXjL\n4BdjrjHCxHs";
	String keyPart22 = "BHB9c9n/m2PdF/5ZZAe0we9KOd";
	String keyPart23 = "adzUe5nm0d/gIbeNsBoPeXZJRFE3Q4";
	String keyPart24 = "bBr9B6F/O\nn6VfoAvVCkKUHwsxEs";
	String keyPart25 = "p/ptL5FaH7p8AQKx";
	String keyPart26 = "ZGOy56yYnaqbIG5roG7j6FuTekE";
	String keyPart27 = "Sb4xf5K3kpBoVl2\njgVQzBwD7m";
	String keyPart28 = "PXXg285PeW7P+";
	String keyPart29 = "TxJjjchHP4";
	String keyPart30 = "IHB01e0HarU5MBX4";
	String keyPart31 = "IGKbDrMFskAVF8jQX";
	String keyPart32 = "aR0UwW5w6u\nxjrI";
	String keyPart33 = "mrlAMuaVLA8NliWW/D";
	String keyPart34 = "ahb9rDpyET";
	String keyPart35 = "SCJmZxDPs1c22ul";
	String keyPart36 = "G82F05kDwZ";
	String keyPart37 = "E4bnxQLnnxCeigHeycq\nu2UcjltP7L";
	String keyPart38 = "ZyUnykXGfQXYmr1uNHXze0";
	String keyPart39 = "2AqkenCEV//j2qF+DbBIb1";
	String keyPart40 = "mF0wrZ7yQU1XECJ";
	String keyPart41 = "kMVX6ED\nRqi607";
	String keyPart42 = "rJq88IxPYwLLmGpzc9";
	String keyPart43 = "CUh+vKq377DCCC";
	String keyPart44 = "JTMa0y30DOhmCjXp";
	String keyPart45 = "wWJhTDoNqTjyEQwHW87GC7";
	String keyPart46 = "\nXZc8SAuLCGS";
	String keyPart47 = "Hi+7pMH4SFkP4kLueSk";
	String keyPart48 = "q3rWWG9v8=";
	
	/**
	 * decryptKey turns this text into the key bytes used to decrypt the joined keyPart strings.
	 */
	String keyCipher = "Mu8KDmhzdDHWBRirJgVyCguetKt1Xd4lYXc=";


	@Override
	protected void onCreate (Bundle savedInstanceState) {
		banner_2.lenovo(this);
		super.onCreate(savedInstanceState);
		context = this;
		activity = this;
		// The accelerometer is enabled, the compass is off, and the wake lock keeps the screen on
		// while the game runs.
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useAccelerometer = true;
		config.useCompass = false;
		config.useWakelock = true;
		
		rootLayout = new RelativeLayout(this);
		bottomAdLayout = new LinearLayout(this);
		bottomAdLayout.setOrientation(LinearLayout.VERTICAL);
		bottomAdLayout.setGravity(Gravity.RIGHT);
		bigAdLayout = new RelativeLayout(this);

		gameCore = new BubbleEscapeGame(this);
		gameView = initializeForView(gameCore, config);
		gameView.setFocusable(true);
		gameView.setFocusableInTouchMode(true);

		// engine and gameCore refer to the same object; isPurchaseValid sends events through
		// engine.
		engine = gameCore;

		// Load game preferences
		gameCore.loadPreferences();

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
		interstitialAd.setAdListener(new InterstitialAdListener(AndroidLauncher.this));
		
		bottomAdView = new AdView(this);
		bigAdView = new AdView(this);
		
		// Both AdViews use the same ad unit id and differ only in size, placement and listener.
		bottomAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000002");
		bigAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000002");
		
		float density = getResources().getDisplayMetrics().density;
		
		bottomAdView.setBackgroundColor(Color.BLACK);

		// The AdSize constructor takes dp, so the smart banner's pixel size is divided by density;
		// for example, 1080 px wide at density 3 gives 360 dp.
		bottomAdView.setAdSize(new com.google.android.gms.ads.AdSize((int)
				(com.google.android.gms.ads.AdSize.SMART_BANNER.getWidthInPixels(this) / density),
				Math.round(com.google.android.gms.ads.AdSize.SMART_BANNER.getHeightInPixels(this) / density)));
		
		// Both layers start GONE, so onResume will not resume either AdView until something makes
		// its layer visible.
		bottomAdLayout.setVisibility(View.GONE);
		bigAdLayout.setVisibility(View.GONE);
		
		bottomAdView.setAdListener(new BannerAdListener(AndroidLauncher.this));
		bigAdView.setAdListener(new AdStateListener(AndroidLauncher.this));
		
		RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		RelativeLayout.LayoutParams rootParams1 = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		LinearLayout.LayoutParams bottomAdParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// The big ad is wrapped and centred inside a layer that fills the screen; the banner layer
		// is pinned to the bottom edge.
		RelativeLayout.LayoutParams bigAdParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		bigAdParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		RelativeLayout.LayoutParams bottomAdParams1 = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		bottomAdParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		RelativeLayout.LayoutParams bigAdParams1 = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		bottomAdLayout.addView(bottomAdView, bottomAdParams);
		bigAdLayout.addView(bigAdView, bigAdParams);


		// Views added later are drawn on top, so this order keeps both ad layers over the game
		// view.
		rootLayout.addView(gameView, rootParams1);
		rootLayout.addView(bottomAdLayout, bottomAdParams1);
		rootLayout.addView(bigAdLayout, bigAdParams1);
		
		setContentView(rootLayout, rootParams);
		
		// Create the billing helper with the decrypted key
		Log.d("Bubble Escape Log", "Creating IAB helper.");
		// The helper needs the decrypted key at construction; setup runs asynchronously, and
		// BillingSetupListener is called when it completes.
		billingHelper = new InAppBillingHelper(this, buildLicenseKey());
		
		// Enable debug logging
		billingHelper.enableDebugLogging(true);

		// Start setup; the listener is called once setup completes.
		Log.d("Bubble Escape Log", "Starting setup.");
		billingHelper.startSetup(new BillingSetupListener(this));

		//Print Device Id
        System.out.println("Device Id : " + buildDeviceId());
	}
	
	
	@Override
	protected void onDestroy() {
		// The AdViews are destroyed before super.onDestroy; the helper is disposed and set to null
		// so that a later onActivityResult returns early.
		bottomAdView.destroy();
		bigAdView.destroy();
		super.onDestroy();

		Log.d("Bubble Escape Log", "Destroying helper.");
		if (billingHelper != null) {
			billingHelper.dispose();
			billingHelper = null;
		}
    }
	
	
	@Override
	protected void onPause() {
		// The flags are set to true here so that code that resumes ads later knows the views are
		// paused.
		bottomAdView.pause();
		bigAdView.pause();
		bottomAdPaused = true;
		bigAdPaused = true;
        super.onPause();
    }

    /** Called when returning to the activity */
	@SuppressLint("NewApi")
	@Override
	protected void onResume() {
        super.onResume();
        // Only layers that are showing get their AdView resumed; hidden ones stay paused until
        // shown.
        if (bottomAdLayout.getVisibility() == View.VISIBLE) {

			bottomAdView.resume();
			bottomAdPaused = false;

        }
        if (bigAdLayout.getVisibility() == View.VISIBLE) {

			bigAdView.resume();
			bigAdPaused = false;
		}
        if (Build.VERSION.SDK_INT >= 19) {
        	enableImmersiveMode();
        }
        // Asks for focus again so that key and touch input keep going to the game after the
        // activity returns.
        gameView.requestFocus();
    }
    
    
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    	super.onWindowFocusChanged(hasFocus);
    	// Focus is requested again whenever window focus changes, for the same reason as in
    	// onResume.
    	gameView.requestFocus();
    }
    
    
    @SuppressLint("NewApi")
	private void enableImmersiveMode () {
    	if (Build.VERSION.SDK_INT >= 19) {
        	getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        			| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        			| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN
        			| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_VISIBLE);
        	
        	View decorView = AndroidLauncher.this.getWindow().getDecorView();
        	decorView.setOnSystemUiVisibilityChangeListener(new UiVisibilityListener(AndroidLauncher.this, decorView));
    	}
    }

	/**
	 * Returns the absolute value of the string's hashCode as decimal text, or an empty string for
	 * null; for example, a hashCode of -42 gives "42". Integer.MIN_VALUE stays negative under
	 * negation, so its text keeps the minus sign.
	 */
	private String hashString (String value) {
		String out = "";
		if (value != null) {
			int code = value.hashCode();
			if (code < 0) code = -code;
			out += code + "";
		}
		return out;
	}	
	
    /**
     * Builds a request with no extra targeting options.
     */
    public AdRequest buildAdRequest () {
    	AdRequest.Builder builder = new AdRequest.Builder();

		return builder.build();
    }
    
    
    /**
     * Location 0 adds the banner's close button, and any other value adds the big ad's close
     * button; each is created only once, so later calls do nothing.
     */
    public void addCloseButton (int adLocation) {
    	int baseWidth, baseHeight;
    	
    	if (adLocation == 0) {
    		if (bottomCloseButton == null) {
    			bottomCloseButton = new ImageView(context);
    			baseHeight = bottomAdView.getAdSize().getHeightInPixels(context);
    			// The button is 60% of the banner height, and the rest becomes padding; for a 150
    			// px banner, that gives a 90 px image, 60 px left padding and 30 px top padding.
    			baseWidth = (int)(baseHeight * 0.6f);
    			int padding = (baseHeight - baseWidth);
    			bottomCloseBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.closeadbottom);
        		bottomCloseBitmap = Bitmap.createScaledBitmap(bottomCloseBitmap, baseWidth, baseWidth, true);
        		bottomCloseHoverBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.closeadbottomh);
    			bottomCloseHoverBitmap = Bitmap.createScaledBitmap(bottomCloseHoverBitmap, baseWidth, baseWidth, true);
    			bottomCloseButton.setImageBitmap(bottomCloseBitmap);
    			bottomCloseButton.setPadding(padding, padding / 2, 0, 0);
    			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
    					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    			// Inserting at index 0 puts the button above the banner in the vertical layout,
    			// and the layout's right gravity places it at the right edge.
    			bottomAdLayout.addView(bottomCloseButton, 0, params);
    			bottomCloseButton.setOnTouchListener(new LeftButtonTouchListener(AndroidLauncher.this));
    		}
    	}
    	else {
    		if (bigCloseButton == null) {
    			bigCloseButton = new ImageView(context);
    			// Width is 9% of the screen height, and height keeps the bitmap's aspect ratio
    			// with integer division; for example, at 1080 px tall, a 200x100 image becomes
    			// 97x48.
    			baseWidth = (int)(0.09f * Gdx.graphics.getHeight());
        		bigCloseBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.closeadbig);
        		bigCloseBitmap = Bitmap.createScaledBitmap(bigCloseBitmap, baseWidth,
        				(bigCloseBitmap.getHeight() * baseWidth / bigCloseBitmap.getWidth()), true);
        		bigCloseHoverBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.closeadbigh);
        		bigCloseHoverBitmap = Bitmap.createScaledBitmap(bigCloseHoverBitmap, baseWidth,
        				(bigCloseHoverBitmap.getHeight() * baseWidth / bigCloseHoverBitmap.getWidth()), true);
        		bigCloseButton.setImageBitmap(bigCloseBitmap);
    			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
    					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    			params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    			bigAdLayout.addView(bigCloseButton, params);
    			bigCloseButton.setOnTouchListener(new RightButtonTouchListener(AndroidLauncher.this));
    		}
    	}
    }

    /**
     * Preferences are reloaded before proVersion is set so the flush writes the current stored
     * values plus the new ones; param9 gets a random integer from 0 to 29. Event 13 then goes
     * straight to the game, and event 7 is queued through handleEvent.
     */
    final void unlockProVersion () {
    	gameCore.loadPreferences();
    	gameCore.proVersion = true;
    	gameCore.settingsPrefs.putFloat("param9", MathUtils.random(29));
		gameCore.settingsPrefs.flush();

    	isPurchaseValid(new Event(13, true));
		Toast.makeText(context, "Successfully Unlocked Pro Version",
                Toast.LENGTH_LONG).show();

		handleEvent(new Event(7, false));
    }
    
    @Override
	public boolean handleEvent (final Event evt) {
		Message msg = Message.obtain();
		msg.obj = evt;
		uiHandler.sendMessage(msg);
		return true;
    }

	/**
	 * Runs synchronously on the calling thread and returns whatever the game's handler returns.
	 */
	public boolean isPurchaseValid(Event e) {
		return engine.handleEvent(e);
	}

	/**
	 * Concatenates hashString of fourteen Build fields, then, if android_id is available, appends
	 * the SDK level times the id's hashCode without its minus sign; for example, SDK 28 and
	 * hashCode -1000 give "28000". The int product can overflow and wrap.
	 */
	final String buildDeviceId () {
		int androidVersion = Build.VERSION.SDK_INT;
		// Fall back if the SDK version isn't set
        if (androidVersion == 0) {
            androidVersion = 11;
        }

		String devIDShort = hashString(Build.BOARD) + hashString(Build.BOOTLOADER) + hashString(Build.BRAND)
				+ hashString(Build.DEVICE) + hashString(Build.DISPLAY) + hashString(Build.HARDWARE)
				+ hashString(Build.HOST) + hashString(Build.ID) + hashString(Build.MANUFACTURER)
				+ hashString(Build.MODEL) + hashString(Build.PRODUCT) + hashString(Build.TAGS)
				+ hashString(Build.TYPE) + hashString(Build.USER);

		String androidId = Settings.Secure.getString(getContentResolver(), "android_id");
		if (androidId == null) {
			return devIDShort;
		}

		// Drop the minus sign of a negative product
		String devIDSemiLong = ("" + androidVersion * androidId.hashCode()).replace("-", "");
		return devIDShort + devIDSemiLong;
	}

	/**
	 * The parts must be joined in exactly this order, including their embedded newlines. The
	 * joined Base64 text is decrypted with the bytes from decryptKey, and the result is then
	 * passed through TextEncoder.unscramble.
	 */
	String buildLicenseKey () {
		return TextEncoder.unscramble(new StringCipher().decryptBase64String(
				keyPart2 + keyPart3 + keyPart4 + keyPart5 + keyPart6 + keyPart7+
				keyPart8 + keyPart9 + keyPart10 + keyPart11 + keyPart12 + keyPart13+
				keyPart14 + keyPart15 + keyPart16 + keyPart17 + keyPart18 + keyPart19+
				keyPart20 + keyPart21 + keyPart22 + keyPart23 + keyPart24 + keyPart25+
				keyPart26 + keyPart27 + keyPart28 + keyPart29 + keyPart30 + keyPart31+
				keyPart32 + keyPart33 + keyPart34 + keyPart35 + keyPart36 + keyPart37+
				keyPart38 + keyPart39 + keyPart40 + keyPart41 + keyPart42 + keyPart43+
				keyPart44 + keyPart45 + keyPart46 + keyPart47 + keyPart48, decryptKey()));
	}

	byte[] decryptKey () {
		return ByteCodec.unscramble(ByteCodec.decodeBase64Lines(keyCipher));
	}

	@Override
	protected void onActivityResult (int requestCode, int resultCode,
                                     Intent data) {
		Log.d("Bubble Escape Log", "onActivityResult(" + requestCode + "," + resultCode + "," + data);
		if (billingHelper == null) return;

		// Pass on the activity result to the helper for handling
		if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
			// not handled by the helper, so pass it on
			super.onActivityResult(requestCode, resultCode, data);
		}
		else {
			Log.d("Bubble Escape Log", "onActivityResult handled by IABUtil.");
		}
	}

	@Override
	public void onBackPressed() {
		Log.e("Back", "onBackPressed()");
		gameView.requestFocus();
	}

}
