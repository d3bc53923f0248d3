/*
 * Shows a five-page swipeable welcome slider with page-indicator dots and two buttons that lead to
 * Login or Signup. Before building the UI, onCreate may start Login when Commonfunctions.welcome
 * is "true". It also saves the device time zone, and while LanguageHelper's welcome key reads
 * "false" it picks Danish or English from the system locale. Slide and button texts come from
 * static strings on Commonfunctions when they are non-null and non-empty, and from string
 * resources otherwise. Either button writes the welcome flag as "true" and then replaces this
 * screen with the chosen one; Back asks for confirmation before closing.
 */
package com.fenvedor.plzcome.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.os.ConfigurationCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.commonutills.Commonfunctions;
import com.fenvedor.plzcome.commonutills.LanguageHelper;

import java.util.TimeZone;

import timber.log.Timber;

public class Introduction extends AppCompatActivity implements View.OnClickListener {

    /**
     * Runs before onCreate, so every later getResources() call in this activity goes through the
     * context LanguageHelper.wrap returns for the stored user language.
     */
    @Override
    protected void attachBaseContext (Context newBase)
    {
        super.attachBaseContext(LanguageHelper.wrap(newBase,LanguageHelper.getUserLanguage(newBase)));
    }

    private ViewPager viewPager;
    /**
     * Number of slider pages, taken from the adapter; it sizes the dot array and bounds the reset
     * loop in onPageSelected.
     */
    private int dotsCount;
    /**
     * One indicator per page, index-aligned with ViewPager positions: the selected page's dot uses
     * ic_dot_pending and all others use ic_dot_white.
     */
    private ImageView[] dots;
    private String device_id = "";
    /**
     * Set by getdevicedatas to the brand joined directly to the device name.
     */
    private String device_type = "";
    private View Parentlayout;
    private TelephonyManager telephonyManager;

    final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS1 = 125;

    /**
     * Page order of the slider. Adapter position i inflates layouts[i], and instantiateItem's
     * position branches 0 to 4 rely on exactly these five entries in this order.
     */
    private final int[] layouts = {R.layout.screen_1, R.layout.screen_2, R.layout.screen_3,
            R.layout.screen_4, R.layout.screen_5};

    TextView login,signup;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        /*If the welcome screen was already seen, we redirect the user to the login screen*/
        if(Commonfunctions.welcome.equals("true"))
        {
            this.loadHome(); // load home method
        }

        /*Storing the device's current time zone*/
        Commonfunctions.SavePreferences("timeZone", TimeZone.getDefault().getID(),this);

        Timber.tag("Intro").e("language welcome?? = "+LanguageHelper.getKeyWelcome(getApplicationContext()));

        /*If its initial launch, put the language based on the device*/
        if(LanguageHelper.getKeyWelcome(getApplicationContext()).contentEquals("false"))
        {
            // Reads the first locale of the system configuration rather than this activity's
            // wrapped one, so the choice follows the device setting. Example: a device set to
            // Danish yields "da"; any other language, such as "de", takes the English branch.
            String my_lang = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0).getLanguage();
            Timber.tag("my lang").i(my_lang);
            if(my_lang.contentEquals("da"))
            {
                // The chosen code is saved both through LanguageHelper.storeUserLanguage and under
                // the "Language" preference key, so both stores agree.
                LanguageHelper.storeUserLanguage(getApplicationContext(), "da");
                LanguageHelper.wrap(getApplicationContext(),"da");
                Commonfunctions.SavePreferences("Language","da",getApplicationContext());
            }
            else
            {
                LanguageHelper.storeUserLanguage(getApplicationContext(), "en");
                LanguageHelper.wrap(getApplicationContext(),"en");
                Commonfunctions.SavePreferences("Language","en",getApplicationContext());
            }
        }

        /* Making the status bar translucent */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        else
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_intro);

        Parentlayout = findViewById(android.R.id.content);

        login = findViewById(R.id.login_intro);
        signup = findViewById(R.id.join_now_intro);

        // Each label prefers the string held on Commonfunctions and falls back to the bundled
        // resource when that string is null or empty. Example: a string_login of "" shows
        // R.string.login.
        if(Commonfunctions.string_login!=null)
        {
            if(!Commonfunctions.string_login.isEmpty())
            {
                login.setText(Commonfunctions.string_login);
            }
            else
            {
                login.setText(getResources().getString(R.string.login));
            }
        }
        else {
            login.setText(getResources().getString(R.string.login));
        }

        if(Commonfunctions.join_now!=null)
        {
            if(!Commonfunctions.join_now.isEmpty())
            {
                signup.setText(Commonfunctions.join_now);
            }
            else
            {
                signup.setText(getResources().getString(R.string.join_now));
            }
        }
        else {
            signup.setText(getResources().getString(R.string.join_now));
        }

        login.setOnClickListener(this);
        signup.setOnClickListener(this);

        // Stores the device brand and name under DEV_TYPE before the slider is built.
        getdevicedatas();

        viewPager = findViewById(R.id.welcomeViewPager);

        LinearLayout linearLayout = findViewById(R.id.welcomeSliderDots);

        // The adapter receives the same layouts array, so getCount() is 5 and dotsCount below
        // becomes 5.
        WelcomeViewPagerAdapter welcomeViewPagerAdapter = new WelcomeViewPagerAdapter(layouts, this);
        viewPager.setAdapter(welcomeViewPagerAdapter);

        dotsCount = welcomeViewPagerAdapter.getCount();
        dots = new ImageView[dotsCount];

        // Adds one dot per page to the welcomeSliderDots row, each with 8 px side margins
        // (setMargins takes pixels, not dp).
        for (int i = 0; i < dotsCount; i++) {
            dots[i] = new ImageView(getApplicationContext());
            dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_dot_white));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );

            params.setMargins(8, 0, 8, 0);
            linearLayout.addView(dots[i], params);
        }
        // Page 0 is shown first, so its dot starts highlighted. An empty layouts array would make
        // this index throw.
        dots[0].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_dot_pending));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Every dot is reset before the selected one is marked, so only one is ever
                // highlighted. Example: swiping from page 1 to page 2 turns dots[1] back to white
                // and dots[2] to pending.
                for (int j = 0; j < dotsCount; j++) {
                    dots[j].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_dot_white));
                }
                dots[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_dot_pending));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    public void onClick(View view)
    {
        // Both buttons do the same bookkeeping. They write "true" to the WELCOME_STATUS preference
        // and through LanguageHelper.storeWelcome, then finish this activity after starting the
        // target, so Back from the target does not return here.
        if (view.getId()==R.id.login_intro)
        {
            /*Upon the user click, we mark the welcome screen as seen*/
            Commonfunctions.SavePreferences("WELCOME_STATUS", "true",this);
            LanguageHelper.storeWelcome(getApplicationContext(),"true");
            Intent intent =new Intent(this, Login.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_from_left,R.anim.slide_to_left);
            finish();
        }
        else if(view.getId()==R.id.join_now_intro)
        {
            /*Upon the user click, we mark the welcome screen as seen*/
            Commonfunctions.SavePreferences("WELCOME_STATUS", "true",this);
            LanguageHelper.storeWelcome(getApplicationContext(),"true");
            // The same steps as the login branch, except that the target is Signup.
            Intent intent =new Intent(this,Signup.class);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_from_left,R.anim.slide_to_left);
            finish();
        }
    }

    /**
     * Concatenates Build.BRAND and Build.DEVICE with no separator, keeps the result in device_type
     * and saves it under DEV_TYPE.
     */
    private void getdevicedatas() //getting devices details
    {
        String deviceInfo = Build.BRAND + Build.DEVICE;
        device_type = deviceInfo;
        System.out.println("Device type :"+deviceInfo);
        Timber.tag("DEVICE IDDD").i(device_id + " " + device_type);
        Commonfunctions.SavePreferences("DEV_TYPE", deviceInfo,this);
    }

    /**
     * Used when the welcome screen is already marked as seen. Unlike the button path, it sets no
     * transition animation and writes no welcome flags.
     */
    private void loadHome()
    {
        /*Launch Login activity*/
        Intent intent = new Intent(this, Login.class);
        startActivity(intent);
        finish();
    }

    /**
     * Inflates each page's layout on demand and fills its title and description. ViewPager keeps
     * only the pages near the current one, so instantiateItem and destroyItem run again as the
     * user swipes, and the texts are re-applied each time.
     */
    class WelcomeViewPagerAdapter extends PagerAdapter {
        private final LayoutInflater layoutInflater;
        private final int[] layouts;

        public WelcomeViewPagerAdapter(int[] layouts, Context context) {
            this.layouts = layouts;
            this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflates with attachToRoot false and then adds the view by hand, because
            // PagerAdapter expects instantiateItem to add its own child. The returned view then
            // serves as the page key.
            View view = this.layoutInflater.inflate(this.layouts[position], container, false);
            container.addView(view);
            // Every page layout is expected to contain the title id. Only the page's own
            // screenNDesc id resolves; the others come back null from findViewById and are only
            // used inside their own position branch.
            TextView TitleTXT = view.findViewById(R.id.xiv_login_createinvitation);

            TextView screen1Desc = view.findViewById(R.id.screen1Desc);
            TextView screen2Desc = view.findViewById(R.id.screen2Desc);
            TextView screen3Desc = view.findViewById(R.id.screen3Desc);
            TextView screen4Desc = view.findViewById(R.id.screen4Desc);
            TextView screen5Desc = view.findViewById(R.id.screen5Desc);

            // Each position fills its title and description the same way: a non-null, non-empty
            // Commonfunctions string wins, otherwise the resource string is used. Example: at
            // position 2 with make_it_own null, the title shows R.string.make_it_own.
            if(position == 0)
            {
                if(Commonfunctions.welcome_to_plzcome!=null)
                {
                    if(!Commonfunctions.welcome_to_plzcome.isEmpty())
                    {
                        TitleTXT.setText(Commonfunctions.welcome_to_plzcome);
                    }
                    else
                    {
                        TitleTXT.setText(getResources().getString(R.string.welcome_to_plzcome));
                    }
                }
                else {
                    TitleTXT.setText(getResources().getString(R.string.welcome_to_plzcome));
                }
                if(Commonfunctions.and_our_fantastic_community_of_party_people_n_together_we_throw_the_best_private_parties_and_events!=null)
                {
                    if(!Commonfunctions.and_our_fantastic_community_of_party_people_n_together_we_throw_the_best_private_parties_and_events.isEmpty())
                    {
                        // These three log lines record which source supplied the screen-1
                        // description: the Commonfunctions value, or the resource after an empty
                        // or a null value.
                        Timber.tag("print").i("print commonfunction");
                        screen1Desc.setText(Commonfunctions.and_our_fantastic_community_of_party_people_n_together_we_throw_the_best_private_parties_and_events);
                    }
                    else
                    {
                        Timber.tag("print").i("print empty");
                        screen1Desc.setText(getResources().getString(R.string.and_our_fantastic_community_of_party_people_n_together_we_throw_the_best_private_parties_and_events));
                    }
                }
                else {
                    Timber.tag("print").i("print null");
                    screen1Desc.setText(getResources().getString(R.string.and_our_fantastic_community_of_party_people_n_together_we_throw_the_best_private_parties_and_events));
                }
            }

            else if(position == 1)
            {
                if(Commonfunctions.find_inspiration!=null)
                {
                    if(!Commonfunctions.find_inspiration.isEmpty())
                    {
                        TitleTXT.setText(Commonfunctions.find_inspiration);
                    }
                    else
                    {
                        TitleTXT.setText(getResources().getString(R.string.find_inspiration));
                    }
                }
                else {
                    TitleTXT.setText(getResources().getString(R.string.find_inspiration));
                }
                if(Commonfunctions.find_inspiration_in_one_of_the_suggested_invitation_texts_or_write_your_own!=null)
                {
                    if(!Commonfunctions.find_inspiration_in_one_of_the_suggested_invitation_texts_or_write_your_own.isEmpty())
                    {
                        screen2Desc.setText(Commonfunctions.find_inspiration_in_one_of_the_suggested_invitation_texts_or_write_your_own);
                    }
                    else
                    {
                        screen2Desc.setText(getResources().getString(R.string.find_inspiration_in_one_of_the_suggested_invitation_texts_or_write_your_own));
                    }
                }
                else {
                    screen2Desc.setText(getResources().getString(R.string.find_inspiration_in_one_of_the_suggested_invitation_texts_or_write_your_own));
                }
            }
            else if(position == 2)
            {
                if(Commonfunctions.make_it_own!=null)
                {
                    if(!Commonfunctions.make_it_own.isEmpty())
                    {
                        TitleTXT.setText(Commonfunctions.make_it_own);
                    }
                    else
                    {
                        TitleTXT.setText(getResources().getString(R.string.make_it_own));
                    }
                }
                else {
                    TitleTXT.setText(getResources().getString(R.string.make_it_own));
                }
                if(Commonfunctions.add_images_to_give!=null)
                {
                    if(!Commonfunctions.add_images_to_give.isEmpty())
                    {
                        screen3Desc.setText(Commonfunctions.add_images_to_give);
                    }
                    else
                    {
                        screen3Desc.setText(getResources().getString(R.string.add_images_to_give));
                    }
                }
                else {
                    screen3Desc.setText(getResources().getString(R.string.add_images_to_give));
                }
            }
            else if(position == 3)
            {
                if(Commonfunctions.sms_amp_email!=null){

                    if(!Commonfunctions.sms_amp_email.isEmpty())
                    {
                        // Only this title goes through Html.fromHtml, so markup or entities in
                        // sms_amp_email are rendered; the resource fallbacks are set as plain
                        // strings.
                        TitleTXT.setText(Html.fromHtml(Commonfunctions.sms_amp_email));
                    }
                    else
                    {
                        TitleTXT.setText(getResources().getString(R.string.sms_amp_email));
                    }
                }
                else {
                    TitleTXT.setText(getResources().getString(R.string.sms_amp_email));
                }
                if(Commonfunctions.everyone_you_invite!=null)
                {
                    if(!Commonfunctions.everyone_you_invite.isEmpty())
                    {
                        screen4Desc.setText(Commonfunctions.everyone_you_invite);
                    }
                    else
                    {
                        screen4Desc.setText(getResources().getString(R.string.everyone_you_invite));
                    }
                }
                else {
                    screen4Desc.setText(getResources().getString(R.string.everyone_you_invite));
                }
            }
            else if(position == 4)
            {
                if(Commonfunctions.use_for_any_event!=null)
                {
                    if(!Commonfunctions.use_for_any_event.isEmpty())
                    {
                        TitleTXT.setText(Commonfunctions.use_for_any_event);
                    }
                    else
                    {
                        TitleTXT.setText(getResources().getString(R.string.use_for_any_event));
                    }
                }
                else {
                    TitleTXT.setText(getResources().getString(R.string.use_for_any_event));
                }
                if(Commonfunctions.whether_you_are_planning!=null)
                {
                    if(!Commonfunctions.whether_you_are_planning.isEmpty())
                    {
                        screen5Desc.setText(Commonfunctions.whether_you_are_planning);
                    }
                    else
                    {
                        screen5Desc.setText(getResources().getString(R.string.whether_you_are_planning));
                    }
                }
                else {
                    screen5Desc.setText(getResources().getString(R.string.whether_you_are_planning));
                }
            }
            // The returned view is the key that isViewFromObject compares against and that
            // destroyItem later receives.
            return view;
        }

        @Override
        public int getCount() {
            return layouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // An identity check works because instantiateItem returns the page view itself as its
            // key.
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the page's view when ViewPager drops that page. The cast holds because
            // instantiateItem always returns a View.
            container.removeView((View) object);
        }
    }

    /**
     * Back opens a confirmation dialog. Yes finishes this activity and Cancel only closes the
     * dialog. setCancelable(false) stops Back or an outside tap from dismissing the dialog without
     * a choice.
     */
    @Override
    public void onBackPressed() {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(Introduction.this);
        alertDialog.setCancelable(false);
        alertDialog.setTitle(getString(R.string.exit_app));
        alertDialog.setMessage(getString(R.string.are_you_sure_exit));
        alertDialog.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        alertDialog.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = alertDialog.create();
        alert.show();
    }

}
