/*
 * Runs a two-step event picker: step one lists categories, each holding its event types, and step
 * two lists the event types of the chosen category, each with an optional info dialog. onCreate
 * reads the MODE and PAGE_MODE extras and then asks API_Services either for every category
 * (Load_Categories) or for one category's event types (Load_Event_Type), parsing the JSON reply
 * into CategoryModel lists that Category_Adapter and Sub_Category_Adapter display. Picking an
 * event type either ends the activity with a result code and the type's details as extras, or
 * starts the next screen with the same extras. Both adapters and the loaders share the activity's
 * fields: categoryModelArrayList, step1Done, change_sub_category, mode, page_mode and the
 * server-supplied labels. The toolbar arrow and the back key both go through back(), which returns
 * from step two to the category list before it finishes.
 */
package com.fenvedor.plzcome.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.fenvedor.plzcome.Interface.Server_Callback;
import com.fenvedor.plzcome.Models.CategoryModel;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.Webview.WebVideoView;
import com.fenvedor.plzcome.commonutills.API_Services;
import com.fenvedor.plzcome.commonutills.AppConstants;
import com.fenvedor.plzcome.commonutills.Commonfunctions;
import com.fenvedor.plzcome.commonutills.LanguageHelper;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Holds its screen state in package-private fields that the inner adapters read and write
 * directly, so the order of the server replies and the taps decides what each click handler sees.
 */
public class CategoryActivity extends AppCompatActivity {

    private static final String TAG = "CategoryActivity";

    /**
     * Top-level categories from Load_Categories, each carrying its own event-type list. back()
     * builds a new Category_Adapter over this same list to return to step one. Each reply appends
     * to it and nothing clears it.
     */
    ArrayList<CategoryModel> categoryModelArrayList = new ArrayList<>();

    Category_Adapter category_adapter;
    Sub_Category_Adapter sub_category_adapter;
    RecyclerView partyCardsRecycler;
    /**
     * Content view of the window, used only as the anchor for the error snackbars.
     */
    View parentLayout;
    TextView toolbarTitle;
    TextView chooseEvent, categoryName;
    /**
     * Holds the PAGE_MODE extra. "UPDATE" selects the update title in setStringData, and both
     * adapters forward it as MODE in outgoing intents. An empty or null value is sent as
     * "CREATE_EVENT" instead.
     */
    String page_mode = "";
    ImageView step1Image;
    ScrollView scrollCategory;
    /**
     * Becomes true only when a category card is tapped in step one and its event types replace the
     * list. back() reads it to decide between going back to step one and finishing.
     */
    boolean step1Done = false;
    /**
     * Set to true by Load_Event_Type once event types are placed directly in Category_Adapter. It
     * tells that adapter its rows are event types: a tap then picks the type instead of opening
     * step two, and the info icon may show.
     */
    boolean change_sub_category = false;
    /**
     * Texts from the server reply, empty until a reply arrives. type_text replaces the header when
     * event types show, category restores the header in back(), choose_event fills the prompt, and
     * see_in_shop labels the link button and is forwarded as an extra.
     */
    String see_in_shop = "",choose_event = "",type_text = "",category = "";

    /**
     * Fills the steps list inside an info dialog with one row per step string, in list order.
     */
    private class StepsAdapter extends RecyclerView.Adapter<StepsAdapter.ViewHolder>
    {

        private Context context;
        private ArrayList<String> stepsArray;

        private StepsAdapter(Context context, ArrayList<String> stepsArray)
        {
            this.context = context;
            this.stepsArray = stepsArray;
        }

        private class ViewHolder extends RecyclerView.ViewHolder
        {
            TextView steps_text,steps_number;
            ImageView steps_image;
            public ViewHolder(View view)
            {
                super(view);
                steps_text = view.findViewById(R.id.steps_text);
                steps_number = view.findViewById(R.id.steps_number);
                steps_image = view.findViewById(R.id.steps_image);
            }
        }

        @NonNull
        @Override
        public StepsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.info_page_steps,parent,false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull StepsAdapter.ViewHolder holder, int position)
        {
            holder.steps_text.setText(stepsArray.get(position));
            // The number comes from the position, so repeated step text still gets its own
            // number. For example, steps ["Invite", "RSVP", "Invite"] are numbered 1, 2, 3.
            holder.steps_number.setText(String.format("%d",position + 1));
        }

        @Override
        public int getItemCount() {
            return stepsArray.size();
        }
    }

    /**
     * Replaced each time an info dialog with a non-null steps list opens, so only the most recent
     * dialog's adapter is held here.
     */
    StepsAdapter steps_adapter;

    /**
     * Holds the MODE extra. It chooses which list loads and how picking an event type ends: result
     * 60 or 80 from Sub_Category_Adapter, 61 or 81 from Category_Adapter, or a started activity.
     * It stays null when the extras lack MODE.
     */
    String mode = "";
    /**
     * Filled from the extras only in the "type" and "type_retain" modes. Category_Adapter forwards
     * them as "category_id" and "event_category", so in the other modes they go out as empty
     * strings.
     */
    String category_id = "", category_name = "";
    /**
     * Name shown on the category line of the info dialogs. Load_Event_Type sets it from the
     * reply's category_name, and a tap on a Category_Adapter card overwrites it with that card's
     * name, so the step-two dialogs name the parent category.
     */
    String category_name_info = "";

    /**
     * The base context is replaced with the one LanguageHelper.wrap returns for the user's stored
     * language. Resource lookups in this activity, such as the getString calls for titles and
     * errors, therefore go through that wrapped context.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        String setlanguage = LanguageHelper.getUserLanguage(newBase);
        Context mcontext = LanguageHelper.wrap(newBase,setlanguage);
        super.attachBaseContext(mcontext);
    }

    /**
     * Shows one of two lists. With change_sub_category false its rows are top-level categories,
     * and a tap swaps in Sub_Category_Adapter for step two. With change_sub_category true its rows
     * are the event types loaded by Load_Event_Type, and a tap returns or forwards the chosen
     * type.
     */
    public class Category_Adapter extends RecyclerView.Adapter<Category_Adapter.ViewHolder> {

        ArrayList<CategoryModel> categoryModelList;

        Category_Adapter(ArrayList<CategoryModel> categoryModelList)
        {
            this.categoryModelList = categoryModelList;
        }

        @NonNull
        @Override
        public Category_Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.event_category_list,parent,false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            PorterShapeImageView cardBackground;
            TextView categoryText,typeText;
            RelativeLayout partyCategoryLayout;
            ImageView info_icon_category;
            RelativeLayout info_icon_category_layout;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);

                cardBackground = itemView.findViewById(R.id.cardBackground);
                categoryText = itemView.findViewById(R.id.categoryText);
                typeText = itemView.findViewById(R.id.descText);
                partyCategoryLayout = itemView.findViewById(R.id.partyCategoryLayout);
                info_icon_category = itemView.findViewById(R.id.info_icon_category);
                info_icon_category_layout = itemView.findViewById(R.id.info_icon_category_layout);
                // Hidden when the holder is created. onBindViewHolder sets the visibility again on
                // every bind, because holders are recycled between rows.
                info_icon_category_layout.setVisibility(View.GONE);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull final Category_Adapter.ViewHolder holder, final int position)
        {
            // Text containing "null" anywhere, such as a server value sent as the literal string
            // "null", is blanked like an empty one. The else branch must clear the text, or a
            // recycled holder would keep the previous row's label.
            if(!categoryModelList.get(position).getType_name().contains("null") && !categoryModelList.get(position).getType_name().isEmpty())
            {
                holder.typeText.setText(categoryModelList.get(position).getType_name());
            }
            else
            {
                holder.typeText.setText("");
            }
            if(!categoryModelList.get(position).getCategory_name().contains("null") && !categoryModelList.get(position).getCategory_name().isEmpty())
            {
                holder.categoryText.setText(categoryModelList.get(position).getCategory_name());
            }
            else
            {
                holder.categoryText.setText("");
            }
            // A Glide failure is only printed, so the card keeps whatever image the holder last
            // had.
            try {
                Glide.with(CategoryActivity.this).load(categoryModelList.get(position).getImage()).into(holder.cardBackground);
            }catch (Exception e)
            {
                e.printStackTrace();
            }

            // The info icon can appear only in the event-type list and only when no_info is
            // exactly "false". Top-level categories are built without per-type info and never
            // reach the no_info check, because change_sub_category is false in that case.
            if(change_sub_category)
            {
                if(categoryModelList.get(position).getNo_info().contentEquals("false")) {
                    holder.info_icon_category_layout.setVisibility(View.VISIBLE);
                }
                else
                {
                    holder.info_icon_category_layout.setVisibility(View.GONE);
                }
            }
            else
            {
                holder.info_icon_category_layout.setVisibility(View.GONE);
            }

            // Listeners are reattached on every bind, and the final position captured here is the
            // row the dialog and the tap will read.
            holder.info_icon_category.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OpenInfoDialog(holder,position);
                }
            });

            holder.partyCategoryLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Recorded before the branch, so after a step-one tap the step-two info
                    // dialogs show this category's name on their category line.
                    category_name_info = categoryModelList.get(position).getCategory_name();

                    // True means this row is an event type, so the tap finishes the choice. False
                    // means it is a category, so the tap opens step two in place.
                    if(change_sub_category)
                    {
                        // Uses the same extra keys as Sub_Category_Adapter, so a receiver reads
                        // the chosen type the same way from either list.
                        Intent intent = new Intent(CategoryActivity.this, CategoryActivity.class);
                        // MODE forwards the page mode, falling back to "CREATE_EVENT" when it is
                        // null or empty. For example, PAGE_MODE "UPDATE" goes out as MODE
                        // "UPDATE", and a missing PAGE_MODE goes out as "CREATE_EVENT".
                        if(page_mode != null) {
                            if (!page_mode.isEmpty()) {
                                intent.putExtra("MODE", page_mode);
                            } else {
                                intent.putExtra("MODE", "CREATE_EVENT");

                            }
                        }
                        else
                        {
                            intent.putExtra("MODE", "CREATE_EVENT");

                        }
                        intent.putExtra("see_in_shop",see_in_shop);
                        intent.putExtra("event_category",category_name);
                        intent.putExtra("event_type",categoryModelList.get(position).getCategory_name());
                        intent.putExtra("event_type_image",categoryModelList.get(position).getImage());
                        intent.putExtra("event_type_desc",categoryModelList.get(position).getEvent_type_long_desc());
                        intent.putExtra("no_info",categoryModelList.get(position).getNo_info());
                        intent.putExtra("event_type_video",categoryModelList.get(position).getEvent_type_video());
                        intent.putExtra("event_steps",categoryModelList.get(position).getEvent_steps_array());
                        intent.putExtra("event_steps_desc",categoryModelList.get(position).getEvent_type_steps_desc());
                        intent.putExtra("event_type_logo",categoryModelList.get(position).getEvent_type_logo());
                        // The shop link is sent as the marker "EMPTY" when it is empty or contains
                        // "null". The info dialogs treat "EMPTY" as having no link.
                        if(categoryModelList.get(position).getShop_link().isEmpty() || categoryModelList.get(position).getShop_link().contains("null"))
                        {
                            intent.putExtra("shop_link", "EMPTY");
                        }
                        else
                        {
                            intent.putExtra("shop_link", categoryModelList.get(position).getShop_link());
                        }
                        intent.putExtra("type_id",categoryModelList.get(position).getId());
                        // "category_id" here is the activity field taken from the extras, while
                        // "type_id" above is the tapped row's own id.
                        intent.putExtra("category_id",category_id);

                        // "type" returns result 81 with bg_image and message added. "type_retain"
                        // returns 61 without those two extras. Any other mode starts a new
                        // CategoryActivity with the extras instead of finishing.
                        if(mode.contentEquals("type"))
                        {
                            intent.putExtra("bg_image", categoryModelList.get(position).getDefault_img());
                            intent.putExtra("message", categoryModelList.get(position).getMessage());
                            setResult(81, intent);
                            finish();
                        }
                        else if(mode.contentEquals("type_retain"))
                        {
                            setResult(61, intent);
                            finish();
                        }
                        else {
                            intent.putExtra("bg_image", categoryModelList.get(position).getDefault_img());
                            intent.putExtra("message", categoryModelList.get(position).getMessage());
                            startActivity(intent);
                        }
                    }
                    else
                    {
                        // Moves from step one to step two on the same screen. step1Done is set
                        // here so back() can undo the swap, and the header switches to type_text
                        // only when the server sent one.
                        if(!type_text.isEmpty())
                        {
                            categoryName.setText(type_text);
                        }
                        step1Done = true;
                        step1Image.setImageResource(R.drawable.ic_step_2);
                        // The new adapter receives the tapped category's event types plus its id
                        // and name, which it later forwards as "category_id" and "event_category".
                        sub_category_adapter = new Sub_Category_Adapter(categoryModelList.get(position).getSubCategoryList(),categoryModelList.get(position).getId(),categoryModelList.get(position).getCategory_name());
                        partyCardsRecycler.setAdapter(sub_category_adapter);
                        // The new list replaces the old one inside the same outer scroll view, so
                        // the view is moved back to the top.
                        scrollCategory.fullScroll(View.FOCUS_UP);
                        sub_category_adapter.notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts the list given at construction, which is either the shared category list or
            // the list of event types from Load_Event_Type.
            return categoryModelList.size();
        }

        /**
         * Builds an info dialog from info_layout for one row: title, category line, logo,
         * background image, description, steps, video button and shop button. Each optional part
         * is hidden when its value is null or empty. The holder parameter is not read.
         */
        private void OpenInfoDialog(@NonNull final Category_Adapter.ViewHolder holder, int position)
        {
            AlertDialog.Builder mBuildder = new AlertDialog.Builder(CategoryActivity.this);
            View mview = getLayoutInflater().inflate(R.layout.info_layout,null);
            mBuildder.setView(mview);

            TextView eventTypeInfo = mview.findViewById(R.id.event_type_info);
            TextView infoDesc = mview.findViewById(R.id.info_desc);
            Button okButton = mview.findViewById(R.id.infoOkButton);
            Button linkButton = mview.findViewById(R.id.infoLinkButton);
            TextView categoryInfo = mview.findViewById(R.id.category_info);
            TextView stepsDesc = mview.findViewById(R.id.info_steps_desc);
            ImageView playVideo = mview.findViewById(R.id.play_video);
            ScrollView scrollView = mview.findViewById(R.id.info_page_scroll);
            scrollView.fullScroll(View.FOCUS_UP);
            // The play button shows only for a non-null, non-empty video value. Tapping it passes
            // that value to WebVideoView as "video_link".
            if(categoryModelList.get(position).getEvent_type_video() == null)
            {
                playVideo.setVisibility(View.GONE);
            }
            else
            {
                if(categoryModelList.get(position).getEvent_type_video().isEmpty())
                {
                    playVideo.setVisibility(View.GONE);
                }
                else
                {
                    playVideo.setVisibility(View.VISIBLE);
                }
            }
            playVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try
                    {
                        Intent intent = new Intent(CategoryActivity.this,WebVideoView.class);
                        intent.putExtra("video_link",categoryModelList.get(position).getEvent_type_video());
                        startActivity(intent);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });
            // Steps description follows the same null-or-empty rule as the video: hidden in both
            // cases and shown with its text otherwise.
            if(categoryModelList.get(position).getEvent_type_steps_desc() != null)
            {
                if(!categoryModelList.get(position).getEvent_type_steps_desc().isEmpty())
                {
                    stepsDesc.setVisibility(View.VISIBLE);
                    stepsDesc.setText(categoryModelList.get(position).getEvent_type_steps_desc());
                }
                else
                {
                    stepsDesc.setVisibility(View.GONE);
                }
            }
            else
            {
                stepsDesc.setVisibility(View.GONE);
            }
            // The category line comes from the shared category_name_info, not from this row, so it
            // shows whatever was set last by a tap or by the Load_Event_Type reply.
            if(category_name_info != null)
            {
                if(!category_name_info.isEmpty())
                {
                    categoryInfo.setVisibility(View.VISIBLE);
                    categoryInfo.setText(category_name_info);
                }
                else
                {
                    categoryInfo.setVisibility(View.GONE);
                }
            }
            else
            {
                categoryInfo.setVisibility(View.GONE);
            }
            ImageView infoIcon = mview.findViewById(R.id.info_icon);
            // If the Glide call throws, the logo view is hidden rather than left blank.
            try
            {
                Glide.with(CategoryActivity.this).load(categoryModelList.get(position).getEvent_type_logo()).into(infoIcon);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                infoIcon.setVisibility(View.GONE);
            }
            RecyclerView stepsRecycler = mview.findViewById(R.id.steps_recycler);
            stepsRecycler.setNestedScrollingEnabled(false);
            stepsRecycler.setLayoutManager(new LinearLayoutManager(CategoryActivity.this,RecyclerView.VERTICAL,false));
            // With a null steps list the recycler gets no adapter. An empty list gives an adapter
            // with zero rows.
            if(categoryModelList.get(position).getEvent_steps_array() != null)
            {
                steps_adapter = new StepsAdapter(CategoryActivity.this,categoryModelList.get(position).getEvent_steps_array());
                stepsRecycler.setAdapter(steps_adapter);
            }

            // When the long description is null, infoDesc is left as the layout defines it. Only a
            // non-null value leads to a show or hide decision.
            if(categoryModelList.get(position).getEvent_type_long_desc() != null) {
                if (!categoryModelList.get(position).getEvent_type_long_desc().isEmpty()) {
                    infoDesc.setVisibility(View.VISIBLE);

                    // The text counts as HTML when it contains a '<', then at least one character
                    // other than '>', then a '>'. For example, "Bring <b>cake</b>" is rendered
                    // through Html.fromHtml, while "a <> b" or plain text is shown as typed.
                    Pattern pattern = Pattern.compile(".*\\<[^>]+>.*",Pattern.DOTALL);

                    if (pattern.matcher(categoryModelList.get(position).getEvent_type_long_desc()).matches()) {
                        infoDesc.setText(Html.fromHtml(categoryModelList.get(position).getEvent_type_long_desc()));
                    } else {
                        infoDesc.setText(categoryModelList.get(position).getEvent_type_long_desc());
                    }
                }
                else
                {
                    infoDesc.setVisibility(View.GONE);
                }
            }

            PorterShapeImageView infoBackground = mview.findViewById(R.id.info_background);
            final AlertDialog dialog = mBuildder.create();
            // An empty image value only writes a debug log, and the background keeps the layout's
            // default drawable.
            if(categoryModelList.get(position).getImage().equals(""))
            {
                Timber.tag("New event").d("no event type image");
            }
            else
            {
                try {
                    Glide.with(CategoryActivity.this).load(categoryModelList.get(position).getImage()).into(infoBackground);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            // The shop button is hidden for a null link and for one that is empty or contains
            // "null" or "EMPTY". Every other value shows it.
            if(categoryModelList.get(position).getShop_link()== null)
            {
                linkButton.setVisibility(View.GONE);
            }
            else
            {
                if(categoryModelList.get(position).getShop_link().contains("null") || categoryModelList.get(position).getShop_link().contains("EMPTY") || categoryModelList.get(position).getShop_link().isEmpty())
                {
                    linkButton.setVisibility(View.GONE);
                }
                else
                {
                    // The button label comes from the server's see_in_shop only when it is
                    // non-null. Otherwise the layout's own text stays.
                    if(see_in_shop != null) {
                        linkButton.setText(see_in_shop);
                    }
                    linkButton.setVisibility(View.VISIBLE);
                }
            }
            eventTypeInfo.setText(categoryModelList.get(position).getCategory_name());

            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            linkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    if(categoryModelList.get(position).getShop_link().contains("https://"))
                    {
                        String url = categoryModelList.get(position).getShop_link();
                        intent.setData(Uri.parse(url));
                    }
                    else
                    {
                        if(categoryModelList.get(position).getShop_link().contains("http://"))
                        {
                            intent.setData(Uri.parse(categoryModelList.get(position).getShop_link()));
                        }
                        else
                        {
                            intent.setData(Uri.parse("http://"+categoryModelList.get(position).getShop_link()));
                        }
                    }
                    startActivity(intent);
                }
            });

            // A transparent window background removes the default dialog frame, so only the
            // inflated layout's own drawing shows.
            if(dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.show();
        }
    }

    /**
     * Step-two list: the event types of the single category tapped in step one. A tap on a row
     * always ends the choice, either by finishing with a result or by starting New_Event.
     */
    public class Sub_Category_Adapter extends RecyclerView.Adapter<Sub_Category_Adapter.ViewHolder> {

        ArrayList<CategoryModel> subCategoryList;
        /**
         * The parent category's id and name from the tapped step-one card. This category_name
         * hides the activity field of the same name, so the "event_category" sent here is the
         * tapped category's name.
         */
        String id,category_name;

        Sub_Category_Adapter(ArrayList<CategoryModel> subCategoryList,String id,String category_name)
        {
            this.subCategoryList = subCategoryList;
            this.id = id;
            this.category_name = category_name;
        }

        @NonNull
        @Override
        public Sub_Category_Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.event_category_list,parent,false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            PorterShapeImageView cardBackground;
            TextView categoryText,descText;
            RelativeLayout partyCategoryLayout;
            ImageView info_icon_category;
            RelativeLayout info_icon_category_layout;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);

                cardBackground = itemView.findViewById(R.id.cardBackground);
                categoryText = itemView.findViewById(R.id.categoryText);
                descText = itemView.findViewById(R.id.descText);
                partyCategoryLayout = itemView.findViewById(R.id.partyCategoryLayout);
                info_icon_category = itemView.findViewById(R.id.info_icon_category);
                // Unlike Category_Adapter, the info layout is not hidden here, because
                // onBindViewHolder always decides its visibility from no_info.
                info_icon_category_layout = itemView.findViewById(R.id.info_icon_category_layout);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull final Sub_Category_Adapter.ViewHolder holder, final int position) {
            // Same blanking rule as Category_Adapter: a type name that is empty or contains "null"
            // shows as an empty label.
            if(!subCategoryList.get(position).getType_name().contains("null") && !subCategoryList.get(position).getType_name().isEmpty())
            {
                holder.descText.setText(subCategoryList.get(position).getType_name());
            }
            else
            {
                holder.descText.setText("");
            }
            if(!subCategoryList.get(position).getCategory_name().contains("null") && !subCategoryList.get(position).getCategory_name().isEmpty())
            {
                holder.categoryText.setText(subCategoryList.get(position).getCategory_name());
            }
            else
            {
                holder.categoryText.setText("");
            }
            try {
                Glide.with(CategoryActivity.this).load(subCategoryList.get(position).getImage()).into(holder.cardBackground);
            }catch (Exception e)
            {
                e.printStackTrace();
            }

            // Builds the same extras as Category_Adapter, but aims the intent at New_Event and
            // takes category_id from this adapter.
            holder.partyCategoryLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(CategoryActivity.this, New_Event.class);
                    if(page_mode != null) {
                        if (!page_mode.isEmpty()) {
                            intent.putExtra("MODE", page_mode);
                        } else {
                            intent.putExtra("MODE", "CREATE_EVENT");

                        }
                    }
                    else
                    {
                        intent.putExtra("MODE", "CREATE_EVENT");

                    }
                    intent.putExtra("see_in_shop",see_in_shop);
                    intent.putExtra("event_category",category_name);
                    intent.putExtra("event_type",subCategoryList.get(position).getCategory_name());
                    intent.putExtra("event_type_image",subCategoryList.get(position).getImage());
                    intent.putExtra("event_type_desc",subCategoryList.get(position).getEvent_type_long_desc());
                    intent.putExtra("no_info",subCategoryList.get(position).getNo_info());
                    intent.putExtra("event_type_video",subCategoryList.get(position).getEvent_type_video());
                    intent.putExtra("event_steps",subCategoryList.get(position).getEvent_steps_array());
                    intent.putExtra("event_steps_desc",subCategoryList.get(position).getEvent_type_steps_desc());
                    intent.putExtra("event_type_logo",subCategoryList.get(position).getEvent_type_logo());
                    if(subCategoryList.get(position).getShop_link().isEmpty() || subCategoryList.get(position).getShop_link().contains("null"))
                    {
                        intent.putExtra("shop_link", "EMPTY");
                    }
                    else
                    {
                        intent.putExtra("shop_link", subCategoryList.get(position).getShop_link());
                    }
                    intent.putExtra("type_id",subCategoryList.get(position).getId());
                    // Qualified with Sub_Category_Adapter.this, so the parent category's id is
                    // sent, not the activity's category_id field.
                    intent.putExtra("category_id",Sub_Category_Adapter.this.id);

                    // "category_retain" returns result 60 without bg_image and message. "category"
                    // returns 80 with both. Any other mode, including "CREATE_EVENT", starts
                    // New_Event with all the extras.
                    if(mode.contentEquals("category_retain"))
                    {
                        setResult(60, intent);
                        finish();
                    }
                    else if(mode.contentEquals("category"))
                    {
                        intent.putExtra("bg_image", subCategoryList.get(position).getDefault_img());
                        intent.putExtra("message", subCategoryList.get(position).getMessage());
                        setResult(80, intent);
                        finish();
                    }
                    else
                    {
                        intent.putExtra("bg_image", subCategoryList.get(position).getDefault_img());
                        intent.putExtra("message", subCategoryList.get(position).getMessage());
                        startActivity(intent);
                    }
                }
            });
            holder.info_icon_category.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OpenInfoDialog(holder,position);
                }
            });
            // The icon shows only for no_info exactly "false". The loaders set "true" only when
            // package_details parses to an empty object.
            if(subCategoryList.get(position).getNo_info().contentEquals("false"))
            {
                holder.info_icon_category_layout.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.info_icon_category_layout.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            // Counts the event types of the category tapped in step one. The list comes from that
            // category's CategoryModel.
            return subCategoryList.size();
        }

        /**
         * Uses the same layout, view ids and show-or-hide rules as
         * Category_Adapter.OpenInfoDialog, reading this adapter's event-type list.
         */
        private void OpenInfoDialog(@NonNull final Sub_Category_Adapter.ViewHolder holder, int position)
        {
            AlertDialog.Builder mBuildder = new AlertDialog.Builder(CategoryActivity.this);
            View mview = getLayoutInflater().inflate(R.layout.info_layout,null);
            mBuildder.setView(mview);

            TextView eventTypeInfo = mview.findViewById(R.id.event_type_info);
            TextView infoDesc = mview.findViewById(R.id.info_desc);
            Button okButton = mview.findViewById(R.id.infoOkButton);
            Button linkButton = mview.findViewById(R.id.infoLinkButton);
            TextView categoryInfo = mview.findViewById(R.id.category_info);
            TextView stepsDesc = mview.findViewById(R.id.info_steps_desc);
            ImageView playVideo = mview.findViewById(R.id.play_video);
            ScrollView scrollView = mview.findViewById(R.id.info_page_scroll);
            scrollView.fullScroll(View.FOCUS_UP);
            if(subCategoryList.get(position).getEvent_type_video() == null)
            {
                playVideo.setVisibility(View.GONE);
            }
            else
            {
                if(subCategoryList.get(position).getEvent_type_video().isEmpty())
                {
                    playVideo.setVisibility(View.GONE);
                }
                else
                {
                    playVideo.setVisibility(View.VISIBLE);
                }
            }
            playVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try
                    {
                        Intent intent = new Intent(CategoryActivity.this,WebVideoView.class);
                        intent.putExtra("video_link",subCategoryList.get(position).getEvent_type_video());
                        startActivity(intent);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });
            if(subCategoryList.get(position).getEvent_type_steps_desc() != null)
            {
                if(!subCategoryList.get(position).getEvent_type_steps_desc().isEmpty())
                {
                    stepsDesc.setVisibility(View.VISIBLE);
                    stepsDesc.setText(subCategoryList.get(position).getEvent_type_steps_desc());
                }
                else
                {
                    stepsDesc.setVisibility(View.GONE);
                }
            }
            else
            {
                stepsDesc.setVisibility(View.GONE);
            }
            // During step two this shows the name of the category tapped in step one, because that
            // tap set category_name_info.
            if(category_name_info != null)
            {
                if(!category_name_info.isEmpty())
                {
                    categoryInfo.setVisibility(View.VISIBLE);
                    categoryInfo.setText(category_name_info);
                }
                else
                {
                    categoryInfo.setVisibility(View.GONE);
                }
            }
            else
            {
                categoryInfo.setVisibility(View.GONE);
            }
            ImageView infoIcon = mview.findViewById(R.id.info_icon);
            try
            {
                Glide.with(CategoryActivity.this).load(subCategoryList.get(position).getEvent_type_logo()).into(infoIcon);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                infoIcon.setVisibility(View.GONE);
            }
            RecyclerView stepsRecycler = mview.findViewById(R.id.steps_recycler);
            stepsRecycler.setNestedScrollingEnabled(false);
            stepsRecycler.setLayoutManager(new LinearLayoutManager(CategoryActivity.this,RecyclerView.VERTICAL,false));
            // Steps follow the same rule as in the other dialog: a null list leaves the recycler
            // without an adapter.
            if(subCategoryList.get(position).getEvent_steps_array() != null)
            {
                steps_adapter = new StepsAdapter(CategoryActivity.this,subCategoryList.get(position).getEvent_steps_array());
                stepsRecycler.setAdapter(steps_adapter);
            }
            // The label is set before the visibility is decided, so a hidden button may already
            // carry the text.
            if(see_in_shop != null) {
                linkButton.setText(see_in_shop);
            }
            if(subCategoryList.get(position).getEvent_type_long_desc() != null) {
                // The pattern test decides between HTML rendering and plain text, just as in
                // Category_Adapter.OpenInfoDialog.
                Pattern pattern = Pattern.compile(".*\\<[^>]+>.*",Pattern.DOTALL);
                if (!subCategoryList.get(position).getEvent_type_long_desc().isEmpty()) {
                    infoDesc.setVisibility(View.VISIBLE);
                    if (pattern.matcher(subCategoryList.get(position).getEvent_type_long_desc()).matches()) {
                        infoDesc.setText(Html.fromHtml(subCategoryList.get(position).getEvent_type_long_desc()));
                    } else {
                        infoDesc.setText(subCategoryList.get(position).getEvent_type_long_desc());
                    }
                }
                else
                {
                    infoDesc.setVisibility(View.GONE);
                }
            }

            PorterShapeImageView infoBackground = mview.findViewById(R.id.info_background);
            final AlertDialog dialog = mBuildder.create();
            // An empty image value is only logged, and the background keeps its layout default.
            if(subCategoryList.get(position).getImage().equals(""))
            {
                Timber.tag("New event").d("no event type image");
            }
            else
            {
                try {
                    Glide.with(CategoryActivity.this).load(subCategoryList.get(position).getImage()).into(infoBackground);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            // Null links, links that are empty, and links containing "null" or "EMPTY" hide the
            // button.
            if(subCategoryList.get(position).getShop_link()== null)
            {
                linkButton.setVisibility(View.GONE);
            }
            else
            {
                if(subCategoryList.get(position).getShop_link().contains("null") || subCategoryList.get(position).getShop_link().contains("EMPTY") ||subCategoryList.get(position).getShop_link().isEmpty())
                {
                    linkButton.setVisibility(View.GONE);
                }
                else
                {
                    linkButton.setVisibility(View.VISIBLE);
                }
            }
            eventTypeInfo.setText(subCategoryList.get(position).getCategory_name());

            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            linkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    if(subCategoryList.get(position).getShop_link().contains("https://"))
                    {
                        String url = subCategoryList.get(position).getShop_link();
                        intent.setData(Uri.parse(url));
                    }
                    else
                    {
                        if(subCategoryList.get(position).getShop_link().contains("http://"))
                        {
                            intent.setData(Uri.parse(subCategoryList.get(position).getShop_link()));
                        }
                        else
                        {
                            intent.setData(Uri.parse("http://"+subCategoryList.get(position).getShop_link()));
                        }
                    }
                    startActivity(intent);
                }
            });

            // Transparent window background, so the layout's own shape is what shows.
            if(dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.show();
        }
    }

    /**
     * The order matters: views are bound first, then the extras are read, then one loader runs.
     * Both loaders fill views that CommonIDs has already looked up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        CommonIDs();

        // The extras are read after CommonIDs, so setStringData runs again once page_mode is known.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null)
        {
            // Bundle.getString returns null for a missing key, so a missing MODE makes mode null
            // and skips all loading below.
            mode = bundle.getString("MODE");
            page_mode = bundle.getString("PAGE_MODE");
        }
        setStringData();
        if(mode != null)
        {
            // When Commonfunctions.isInternetOn reports no connection, only a snackbar shows and
            // the list stays empty. Nothing retries.
            if(Commonfunctions.isInternetOn(CategoryActivity.this)) {
                // The "category" modes load the full category list and start at step one.
                if (mode.contentEquals("category") || mode.contentEquals("category_retain")) {
                    Load_Categories();
                } else if (mode.contentEquals("type") || mode.contentEquals("type_retain")) {
                    // category_id and category_name are read only in the type modes. A null or
                    // empty id loads nothing, leaving an empty list with no message.
                    if (bundle != null) {
                        category_id = bundle.getString("category_id");
                        category_name = bundle.getString("category_name");
                    }
                    if (category_id != null) {
                        if (!category_id.isEmpty()) {
                            Load_Event_Type(category_id);
                        }
                    }
                } else if (mode.contentEquals("CREATE_EVENT")) {
                    // "CREATE_EVENT" and any unrecognised mode also load the full category list.
                    Load_Categories();
                } else {
                    Load_Categories();
                }
            }
            else{
                Commonfunctions.showerrorsnackbar(getResources().getString(R.string.validation_internet),CategoryActivity.this,parentLayout);
            }
        }
        else
        {
            // Only a log entry is written. The screen stays on its title with an empty list.
            Timber.tag(TAG).d("mode is null");
        }
    }

    /**
     * Looks up every view the loaders and adapters write into, so it must run before
     * setStringData's second call and before any loader.
     */
    private void CommonIDs()
    {
        scrollCategory = findViewById(R.id.scrollCategory);
        // android.R.id.content is the window's content container, used as the snackbar anchor.
        parentLayout = findViewById(android.R.id.content);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // The toolbar arrow uses back(), so it steps back from step two just like the back key
        // does.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
        toolbarTitle = findViewById(R.id.toolbarTitle);

        Button imgbtn = findViewById(R.id.toolbarButton);
        // The toolbar's extra button and its save text are hidden on this screen.
        imgbtn.setVisibility(View.GONE);
        TextView save = findViewById(R.id.save_toolbar);
        save.setVisibility(View.GONE);

        step1Image = findViewById(R.id.step1Image);
        chooseEvent = findViewById(R.id.chooseEvent);
        categoryName = findViewById(R.id.categoryName);

        partyCardsRecycler = findViewById(R.id.partyCardsRecycler);
        // Nested scrolling is turned off because the recycler sits inside scrollCategory, so the
        // outer scroll view handles the scrolling.
        partyCardsRecycler.setLayoutManager(new LinearLayoutManager(this));
        partyCardsRecycler.setNestedScrollingEnabled(false);

        setStringData();

    }

    /**
     * Sets the toolbar title. "UPDATE" uses Commonfunctions.update_event, and every other value,
     * including null or empty, uses Commonfunctions.new_invite. Each falls back to its string
     * resource when the shared value is null or empty.
     */
    private void setStringData()
    {
        if(page_mode != null && page_mode.contentEquals("UPDATE"))
        {
            if(Commonfunctions.update_event != null)
            {
                if (!Commonfunctions.update_event.isEmpty()) {
                    toolbarTitle.setText(Commonfunctions.update_event);
                }
                else
                {
                    toolbarTitle.setText(getResources().getString(R.string.update_event));
                }
            }
            else
            {
                toolbarTitle.setText(getResources().getString(R.string.update_event));
            }
        }
        else
        {
            if(Commonfunctions.new_invite != null) {
                if (!Commonfunctions.new_invite.isEmpty()) {
                    toolbarTitle.setText(Commonfunctions.new_invite);
                }
                else
                {
                    toolbarTitle.setText(getResources().getString(R.string.new_invite));
                }
            }
            else
            {
                toolbarTitle.setText(getResources().getString(R.string.new_invite));
            }
        }
    }

    /**
     * From step two it rebuilds the step-one adapter over the shared categoryModelArrayList,
     * restores the step-one image and the category header, and clears step1Done. With step1Done
     * false, as in the type modes, it finishes the activity.
     */
    private void back()
    {
        if(step1Done)
        {
            // The shared list is kept from Load_Categories, so step one comes back without another
            // request.
            category_adapter = new Category_Adapter(categoryModelArrayList);
            partyCardsRecycler.setAdapter(category_adapter);
            category_adapter.notifyDataSetChanged();
            step1Image.setImageResource(R.drawable.ic_step_1);
            if(!category.isEmpty())
            {
                categoryName.setText(category);
            }
            step1Done = false;
        }
        else
        {
            finish();
        }
    }

    /**
     * Routes the back key through back() so step two returns to step one instead of closing.
     */
    @Override
    public void onBackPressed()
    {
        back();
    }

    /**
     * Requests the event types of one category and shows them directly in Category_Adapter, with
     * change_sub_category set, so a tap on a row picks the type. It runs only in the "type" and
     * "type_retain" modes.
     */
    private void Load_Event_Type(String category_id)
    {
        try {
            // The progress indicator is dismissed first thing in onSuccess, or in the catch below
            // if setting up the request throws.
            Commonfunctions.showTProgress(CategoryActivity.this);
            if(getApplicationContext() != null)
            {
                Commonfunctions.LoadPreferences(getApplicationContext());
            }
            // Commonfunctions.Token_key is read as an argument only after LoadPreferences has run.
            API_Services.Update_Event_Type(CategoryActivity.this, Commonfunctions.Token_key, category_id, new Server_Callback() {
                @Override
                public void onSuccess(String result)
                {
                    Commonfunctions.dismissTProgress();
                    System.out.println("Category Response :" + result);
                    try
                    {
                        JSONObject jsonResponse = new JSONObject(result);
                        // The status value is read and discarded. The key must still exist,
                        // because getString throws when it is missing and the whole reply is then
                        // skipped.
                        jsonResponse.getString("status");
                        String jsonCode = jsonResponse.getString("code");
                        String jsonMsg = jsonResponse.getString("msg");
                        // Only a code equal to AppConstants.SUCCESS_CODE is parsed.
                        // AppConstants.UPDATE_CODE is passed over without any action here.
                        if (jsonCode.equals(AppConstants.SUCCESS_CODE))
                        {
                            if(!jsonResponse.isNull("type_text")) {
                                type_text = jsonResponse.getString("type_text");
                            }
                            if(!jsonResponse.isNull("choose_event")) {
                                choose_event = jsonResponse.getString("choose_event");
                                chooseEvent.setText(choose_event);
                            }
                            if(!jsonResponse.isNull("category_name"))
                            {
                                category_name_info = jsonResponse.getString("category_name");
                            }
                            // Not guarded by isNull, so a reply without see_in_shop throws
                            // JSONException here, before any event type is parsed.
                            see_in_shop = jsonResponse.getString("see_in_shop");
                            JSONArray eventTypeArray = jsonResponse.getJSONArray("event_type_list");
                            ArrayList<CategoryModel> eventTypeList = new ArrayList<>();
                            if (eventTypeArray.length() != 0)
                            {
                                for (int j = 0; j < eventTypeArray.length(); j++)
                                {
                                    JSONObject subCategoryJSON = eventTypeArray.getJSONObject(j);
                                    // This local id is the event type's own id. It hides both the
                                    // method parameter and the activity field of the same name.
                                    String category_id = subCategoryJSON.getString("id");
                                    String event_type = subCategoryJSON.getString("name");
                                    String image = subCategoryJSON.getString("event_type_image");
                                    String default_img = subCategoryJSON.getString("default_event_image");
                                    String event_type_short_desc = subCategoryJSON.getString("event_type_short_desc");
                                    String event_type_long_desc = subCategoryJSON.getString("event_type_desc");
                                    String default_message = subCategoryJSON.getString("default_event_message");
                                    // The defaults hold when the optional parts are absent.
                                    // no_info becomes "true" only when package_details is present
                                    // and parses to an empty object such as {}. A missing or null
                                    // package_details keeps "false", so the info icon shows.
                                    String no_info = "false";
                                    String video_url = "";
                                    String shop_url = "";
                                    String event_step_desc = "";
                                    String logo = "";
                                    // Android's org.json getString turns a nested value into its
                                    // JSON text, so reparsing it accepts package_details whether
                                    // it is sent as an object or as a JSON string.
                                    if (!subCategoryJSON.isNull("package_details")) {
                                        String info = subCategoryJSON.getString("package_details");
                                        JSONObject package_details = new JSONObject(info);
                                        if (package_details.length() == 0) {
                                            no_info = "true";
                                        }
                                        // shop_link is read only from the nested
                                        // package_json_info. When either level is missing the shop
                                        // URL stays empty, and the adapters then send "EMPTY".
                                        if(package_details.has("package_json_info"))
                                        {
                                            String package_json_info = package_details.getString("package_json_info");
                                            JSONObject json_info = new JSONObject(package_json_info);
                                            if(json_info.has("shop_link"))
                                            {
                                                shop_url = json_info.getString("shop_link");
                                            }
                                        }
                                    }
                                    if(!subCategoryJSON.isNull("event_type_steps_desc"))
                                    {
                                        event_step_desc = subCategoryJSON.getString("event_type_steps_desc");
                                    }
                                    // Steps are read only inside the more_obj branch, so when
                                    // more_obj is null the list stays empty even if
                                    // event_type_steps_dict is present.
                                    ArrayList<String> steps_array = new ArrayList<>();
                                    if(!subCategoryJSON.isNull("more_obj"))
                                    {
                                        String obj = subCategoryJSON.getString("more_obj");
                                        JSONObject more_obj = new JSONObject(obj);
                                        if(more_obj.has("event_type_logo"))
                                        {
                                            logo = more_obj.getString("event_type_logo");
                                        }
                                        if(more_obj.has("event_type_video"))
                                        {
                                            video_url = more_obj.getString("event_type_video");
                                        }
                                        if(subCategoryJSON.has("event_type_steps_dict"))
                                        {
                                            String steps = subCategoryJSON.getString("event_type_steps_dict");
                                            // The steps value is parsed as a JSON array. Each
                                            // element becomes one step string, kept in server
                                            // order.
                                            JSONArray steps_dict = new JSONArray(steps);
                                            for(int k=0;k<steps_dict.length();k++)
                                            {
                                                steps_array.add(steps_dict.getString(k));
                                            }
                                        }
                                    }
                                    // The full per-type constructor carries the shop URL, long
                                    // description, no_info, steps description, video, logo and
                                    // steps.
                                    eventTypeList.add(new CategoryModel(category_id, image, event_type, event_type_short_desc, default_img, default_message, shop_url,event_type_long_desc,no_info,event_step_desc,video_url,logo,steps_array));

                                    if(!type_text.isEmpty())
                                    {
                                        categoryName.setText(type_text);
                                    }
                                    // These steps run inside the loop, so the adapter is rebuilt
                                    // after each type is added and the last pass shows them all.
                                    // change_sub_category turns true only when at least one type
                                    // exists.
                                    change_sub_category=true;
                                    step1Image.setImageResource(R.drawable.ic_step_2);
                                    category_adapter = new Category_Adapter(eventTypeList);
                                    partyCardsRecycler.setAdapter(category_adapter);
                                    category_adapter.notifyDataSetChanged();
                                }
                            }
                            else
                            {
                                Commonfunctions.showerrorsnackbar(jsonMsg,getApplicationContext(),parentLayout);
                            }
                        }
                        else if (!jsonCode.equals(AppConstants.UPDATE_CODE))
                        {
                            CategoryActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(jsonMsg,getApplicationContext(),parentLayout);
                        }
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }

                }
            });
        }
        catch (Exception e) {
            Commonfunctions.dismissTProgress();
            e.printStackTrace();
        }
    }

    /**
     * Requests every category with its event types, fills categoryModelArrayList and shows step
     * one in Category_Adapter with change_sub_category left false.
     */
    private void Load_Categories()
    {
        try {
            // LoadPreferences runs before Commonfunctions.Token_key is read for the request.
            if(getApplicationContext() != null)
            {
                Commonfunctions.LoadPreferences(getApplicationContext());
            }
            Commonfunctions.showTProgress(CategoryActivity.this);
            API_Services.Load_Category_List(CategoryActivity.this, Commonfunctions.Token_key, new Server_Callback() {
                @Override
                public void onSuccess(String result)
                {
                    Commonfunctions.dismissTProgress();
                    System.out.println("Category Response :" + result);
                    try
                    {
                        JSONObject jsonResponse = new JSONObject(result);
                        jsonResponse.getString("status");
                        String jsonCode = jsonResponse.getString("code");
                        String jsonMsg = jsonResponse.getString("msg");
                        if (jsonCode.equals(AppConstants.SUCCESS_CODE))
                        {
                            // The category header is shown at once and kept in the field, so
                            // back() can restore it after step two has replaced it with type_text.
                            if(!jsonResponse.isNull("category")) {
                                category = jsonResponse.getString("category");
                                if(!category.isEmpty())
                                {
                                    categoryName.setText(category);
                                }
                            }
                            if(!jsonResponse.isNull("type_text")) {
                                type_text = jsonResponse.getString("type_text");
                            }
                            if(!jsonResponse.isNull("choose_event")) {
                                choose_event = jsonResponse.getString("choose_event");
                                chooseEvent.setText(choose_event);
                            }
                            see_in_shop = jsonResponse.getString("see_in_shop");

                            // The step indicator is reset to step one for any successful reply,
                            // even one with no categories.
                            step1Image.setImageResource(R.drawable.ic_step_1);
                            JSONArray categoryArray = jsonResponse.getJSONArray("all_my_categories");
                            if (categoryArray.length() != 0)
                            {
                                for (int i = 0; i < categoryArray.length(); i++)
                                {
                                    JSONObject categoriesJSON = categoryArray.getJSONObject(i);
                                    String category_image = categoriesJSON.getString("category_image");
                                    // These locals hide the activity fields category_name and
                                    // category_id, so those fields stay empty in the category
                                    // modes.
                                    String category_name = categoriesJSON.getString("categoryname");
                                    String category_desc = categoriesJSON.getString("categorydesc");
                                    String category_id = categoriesJSON.getString("id");
                                    // Each category must carry event_type_list. getJSONArray
                                    // throws when it is missing, and the categories after it are
                                    // not parsed.
                                    JSONArray subCategoryArray = categoriesJSON.getJSONArray("event_type_list");
                                    ArrayList<CategoryModel> subCategoryList = new ArrayList<>();
                                    if (subCategoryArray.length() != 0)
                                    {
                                        for (int j = 0; j < subCategoryArray.length(); j++)
                                        {
                                            JSONObject subCategoryJSON = subCategoryArray.getJSONObject(j);
                                            // Per-type parsing follows the same rules as in
                                            // Load_Event_Type: no_info comes from package_details,
                                            // shop_link from package_json_info, and logo, video
                                            // and steps from more_obj.
                                            String category_id_type = subCategoryJSON.getString("id");
                                            String event_type = subCategoryJSON.getString("name");
                                            String image = subCategoryJSON.getString("event_type_image");
                                            String default_img = subCategoryJSON.getString("default_event_image");
                                            String event_type_short_desc = subCategoryJSON.getString("event_type_short_desc");
                                            String event_type_long_desc = subCategoryJSON.getString("event_type_desc");
                                            String default_message = subCategoryJSON.getString("default_event_message");
                                            String no_info = "false";
                                            String video_url = "";
                                            String shop_url = "";
                                            String event_step_desc = "";
                                            String logo="";
                                            if (!subCategoryJSON.isNull("package_details")) {
                                                String info = subCategoryJSON.getString("package_details");
                                                JSONObject package_details = new JSONObject(info);
                                                if (package_details.length() == 0) {
                                                    no_info = "true";
                                                }
                                                if(package_details.has("package_json_info"))
                                                {
                                                    String package_json_info = package_details.getString("package_json_info");
                                                    JSONObject json_info = new JSONObject(package_json_info);
                                                    if(json_info.has("shop_link"))
                                                    {
                                                        shop_url = json_info.getString("shop_link");
                                                    }
                                                }
                                            }
                                            if(!subCategoryJSON.isNull("event_type_steps_desc"))
                                            {
                                                event_step_desc = subCategoryJSON.getString("event_type_steps_desc");
                                            }
                                            ArrayList<String> steps_array = new ArrayList<>();
                                            if(!subCategoryJSON.isNull("more_obj"))
                                            {
                                                String obj = subCategoryJSON.getString("more_obj");
                                                JSONObject more_obj = new JSONObject(obj);
                                                if(more_obj.has("event_type_logo"))
                                                {
                                                    logo = more_obj.getString("event_type_logo");
                                                }
                                                if(more_obj.has("event_type_video"))
                                                {
                                                    video_url = more_obj.getString("event_type_video");
                                                }
                                                if(subCategoryJSON.has("event_type_steps_dict"))
                                                {
                                                    String steps = subCategoryJSON.getString("event_type_steps_dict");
                                                    JSONArray steps_dict = new JSONArray(steps);
                                                    for(int k=0;k<steps_dict.length();k++)
                                                    {
                                                        steps_array.add(steps_dict.getString(k));
                                                    }
                                                }
                                            }
                                            subCategoryList.add(new CategoryModel(category_id_type, image, event_type, event_type_short_desc, default_img, default_message, shop_url,event_type_long_desc,no_info,event_step_desc,video_url,logo,steps_array));
                                        }
                                    }
                                    // The shorter constructor builds the category itself, with its
                                    // event types as the list Sub_Category_Adapter later receives.
                                    CategoryModel category_Model = new CategoryModel(category_id, category_image, category_name,category_desc, subCategoryList);
                                    // The category is appended to the shared list and the adapter
                                    // is reset each pass, so once the loop ends every parsed
                                    // category is shown. A JSONException part way through leaves
                                    // the ones already added.
                                    categoryModelArrayList.add(category_Model);
                                    category_adapter = new Category_Adapter(categoryModelArrayList);
                                    partyCardsRecycler.setAdapter(category_adapter);
                                    category_adapter.notifyDataSetChanged();
                                }
                            }
                            else
                            {
                                // An empty all_my_categories array shows the reply's msg, and the
                                // list stays empty.
                                Commonfunctions.showerrorsnackbar(jsonMsg,getApplicationContext(),parentLayout);
                            }
                        }
                        else if (!jsonCode.equals(AppConstants.UPDATE_CODE))
                        {
                            // Same failure handling as Load_Event_Type: the touch block is cleared
                            // and msg shows. The update code does nothing here.
                            CategoryActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Commonfunctions.showerrorsnackbar(jsonMsg,getApplicationContext(),parentLayout);
                        }
                    }
                    catch (JSONException e)
                    {
                        // A parse error is only printed. Because the progress indicator was
                        // already dismissed, the screen shows whatever was added before the error.
                        e.printStackTrace();
                    }

                }
            });
        }
        catch (Exception e) {
            Commonfunctions.dismissTProgress();
            e.printStackTrace();
        }
    }
}
