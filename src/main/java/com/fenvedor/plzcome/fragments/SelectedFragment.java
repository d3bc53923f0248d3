/*
 * Shows the contacts the user has checked elsewhere as a list. A tap on a row's button area drops
 * that contact from the shared selection, and the list narrows by name as the host activity's
 * search box changes. onCreateView builds a SelectedAdapter over a copy of
 * Commonfunctions.checkbox_arraylist. The adapter keeps the full set in allSelectedContacts and
 * the shown rows in selected_contacts, which filter() rebuilds. Removals edit all three lists in
 * step and report the remaining count through the host's getCount callback, and becoming visible
 * rebuilds the view so it picks up selections made on other pages.
 */
package com.fenvedor.plzcome.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.fenvedor.plzcome.Interface.OnItemCheckListener;
import com.fenvedor.plzcome.Interface.TextWatcherListener;
import com.fenvedor.plzcome.Interface.getCount;
import com.fenvedor.plzcome.Models.ContactList;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.activities.AddFriends;
import com.fenvedor.plzcome.commonutills.Commonfunctions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import timber.log.Timber;

import static com.fenvedor.plzcome.commonutills.Commonfunctions.checkbox_arraylist;

/**
 * Tab page listing the checked contacts. Its rows are a copy of the shared
 * Commonfunctions.checkbox_arraylist; removing a row here also removes it from that selection,
 * filtering does not.
 */
public class SelectedFragment extends Fragment{

    private View view;
    private RelativeLayout main1;
    private LinearLayout emptyMainLayout;

    private RecyclerView selectedRecycler;
    /**
     * Static, so it outlives each instance and every SelectedFragment shares this one list.
     */
    private static ArrayList<HashMap<String, ContactList>> selected_arrayls1 = new ArrayList<>();

    TextView you_don_t_have_any_selected_contacts;

    /**
     * Created in onCreateView and null until the first view is built, which is why
     * setUserVisibleHint checks it before notifying.
     */
    private SelectedAdapter adapter;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            //Refresh your fragment here

            if(getFragmentManager()!=null)
            {
                // The detach runs at once on its own (detach and attach in one transaction leave
                // the view in place); commit() only schedules the attach, so the notify below
                // still reaches the adapter of the old view.
                getFragmentManager().beginTransaction().detach(this).commitNow();
                getFragmentManager().beginTransaction().attach(this).commit();
            }

            System.out.println("CHECKBOX_SIZE :"+checkbox_arraylist.size());

            // Notifies only when the selection is non-empty and a view has already been built;
            // with an empty selection nothing is notified here.
            if(checkbox_arraylist.size()!=0)
            {
                if(adapter!=null)
                {
                    adapter.notifyDataSetChanged();
                }
            }
            Timber.tag("IsRefresh").i("Yes");
        }
    }

    getCount getCount;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement getCount; any other context fails this cast with a
        // ClassCastException as soon as the fragment attaches.
        getCount =(getCount) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater Inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Reuses the phone contacts layout; CommonIds hides its main1 part and wires the recycler,
        // so it must run right after this inflate.
        view = Inflater.inflate(R.layout.fragment_phone_contacts, container, false);

        CommonIds();


        // After this assignment both names refer to one list object, so a change made through
        // either is seen through the other.
        Commonfunctions.selected_arrayls = selected_arrayls1;
        System.out.println("Selected Contactlist :" + selected_arrayls1.size());

        // The adapter shows a copy of checkbox_arraylist. filter() clears and refills that copy
        // and keeps the full set in allSelectedContacts.
        adapter = new SelectedAdapter(

                getActivity(), new ArrayList<>(checkbox_arraylist)
        );

        selectedRecycler.setAdapter(adapter);

        // The host must be an AddFriends activity for this cast. Each onCreateView registers a
        // listener bound to the adapter just built, so search text always filters the current
        // view's rows; filter() runs first and the extra notify then redraws the result.
        if (getActivity() != null)
            ((AddFriends) getActivity()).setWatcherListener(new TextWatcherListener() {
                @Override
                public void onEditBoxEdited(String editData) {
                    adapter.filter(editData);
                    adapter.notifyDataSetChanged();
                }
            });

        // Decided once from the copy taken above: with no checked contacts the empty message
        // shows. Later removals update it in the row click handler.
        if (adapter.getItemCount() != 0) {
            emptyMainLayout.setVisibility(View.GONE);
        }
        else
        {
            emptyMainLayout.setVisibility(View.VISIBLE);
        }

        return view;
    }

    /**
     * Looks up the views of the freshly inflated layout, so view must already be set. main1 and
     * emptyMainLayout both start hidden; onCreateView then decides whether the empty message
     * shows.
     */
    private void CommonIds() {

        selectedRecycler = view.findViewById(R.id.contacts_recycler);
        you_don_t_have_any_selected_contacts = view.findViewById(R.id.you_don_t_have_any_selected_contacts);
        main1 = view.findViewById(R.id.main1);
        main1.setVisibility(View.GONE);

        emptyMainLayout = view.findViewById(R.id.emptyMainLayout);
        emptyMainLayout.setVisibility(View.GONE);

        LinearLayoutManager mLayoutManager_prominent = new LinearLayoutManager(getActivity());
        selectedRecycler.setLayoutManager(mLayoutManager_prominent);

        setStringData();
    }

    /**
     * Picks the empty-list message: the Commonfunctions text when it is non-null and non-empty,
     * with every backslash stripped (the regex \\\\ matches one literal backslash, so can\'t
     * becomes can't), otherwise the bundled string resource.
     */
    private void setStringData() {

        if(Commonfunctions.you_don_t_have_any_selected_contacts!=null)
        {
            if(!Commonfunctions.you_don_t_have_any_selected_contacts.isEmpty())
            {
                you_don_t_have_any_selected_contacts.setText(Commonfunctions.you_don_t_have_any_selected_contacts.replaceAll("\\\\",""));
            }
            else
            {
                you_don_t_have_any_selected_contacts.setText(getResources().getString(R.string.you_don_t_have_any_selected_contacts));
            }
        }
        else
        {
            you_don_t_have_any_selected_contacts.setText(getResources().getString(R.string.you_don_t_have_any_selected_contacts));
        }
    }

    /**
     * Linear search for the first row whose CHECKBOX_ID equals id, returning its index or -1.
     * Every row must hold a non-null CHECKBOX_ID or equals() throws. Example: ids "7","9" with id
     * "9" give 1; id "4" gives -1.
     */
    private int getCheckboxIndex(ArrayList<HashMap<String, String>> checkedRows, String id) {
        for (int i = 0; i < checkedRows.size(); i++)
            if (checkedRows.get(i).get("CHECKBOX_ID").equals(id))
                return i;
        return -1;
    }

    class SelectedAdapter extends RecyclerView.Adapter<SelectedAdapter.ViewHolder> {

        Context mContext;
        OnItemCheckListener onItemCheckListener;

        /**
         * Rows currently shown; filter() clears and refills this list from allSelectedContacts.
         */
        ArrayList<HashMap<String, String>> selected_contacts = new ArrayList<>();

        /**
         * Full set of selected rows, untouched by filtering; only a removal in the click handler
         * shrinks it, and its size is the count reported to the host.
         */
        private ArrayList<HashMap<String, String>> allSelectedContacts = null;

        /**
         * Keeps the passed list as the shown rows and copies its entries into allSelectedContacts,
         * so both lists hold the same map objects but clearing one leaves the other intact.
         */
        public SelectedAdapter(Context mContext, ArrayList<HashMap<String, String>> selected_contacts) {
            this.selected_contacts = selected_contacts;
            this.mContext = mContext;
            this.onItemCheckListener = onItemCheckListener;
            allSelectedContacts = new ArrayList<>();
            allSelectedContacts.addAll(selected_contacts);
            System.out.println("CAT ARRAYLIST SIZE 1:" + allSelectedContacts.size());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.content_contacts, viewGroup, false);

            return new ViewHolder(view);
        }

        /**
         * Gives every position its own view type, so RecyclerView only reuses a holder for an item
         * whose position equals the type it was created for.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

            // Reports the unfiltered count in allSelectedContacts, not the filtered row count, to
            // the host on every bind.
            getCount.GetCount(allSelectedContacts.size() + "");

            holder.name.setText(selected_contacts.get(position).get("CHECKBOX_NAME"));

            // Phone and email lines are hidden when their value is null or empty; otherwise the
            // text is shown.
            if (selected_contacts.get(position).get("CHECKBOX_PHONE") != null && !selected_contacts.get(position).get("CHECKBOX_PHONE").isEmpty()) {
                holder.number.setText(selected_contacts.get(position).get("CHECKBOX_PHONE"));
            }
            else
            {
                holder.number.setVisibility(View.GONE);
            }


            if (selected_contacts.get(position).get("CHECKBOX_EMAIL") != null && !selected_contacts.get(position).get("CHECKBOX_EMAIL").isEmpty()) {
                holder.email.setText(selected_contacts.get(position).get("CHECKBOX_EMAIL"));
            }
            else

            {
                holder.email.setVisibility(View.GONE);
            }

            if (selected_contacts.get(position).get("CHECKBOX_PLZCOME") != null && !selected_contacts.get(position).get("CHECKBOX_PLZCOME").isEmpty()) {

                // The verified badge shows only for the exact text "true"; contentEquals is
                // case-sensitive, so "True" or "1" hide it, as does a missing value.
                if (selected_contacts.get(position).get("CHECKBOX_PLZCOME").contentEquals("true"))
                {
                    holder.plzcome_verified.setVisibility(View.VISIBLE);
                }
                else
                {
                    holder.plzcome_verified.setVisibility(View.GONE);
                }
            }
            else
            {
                holder.plzcome_verified.setVisibility(View.GONE);
            }

            try
            {
                // Glide shows profile_round while the image loads; an exception thrown while
                // starting the load, such as from Glide.with, is printed and the rest of the
                // binding continues.
                Glide.with(SelectedFragment.this.getActivity()).load(selected_contacts.get(position).get("CHECKBOX_IMAGE"))
                        .apply(new RequestOptions().placeholder(R.drawable.profile_round))
                        .into(holder.pro_img);
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }

            // Ticks the checkbox when the row's id is still in the shared selection; the loop
            // checks all entries and does not stop at a match.
            for (int h=0;h<checkbox_arraylist.size();h++)
            {
                if(checkbox_arraylist.get(h).get("CHECKBOX_ID").equals(selected_contacts.get(position).get("CHECKBOX_ID")))
                {
                    holder.checkboxContacts.setChecked(true);
                }
            }
        }

        @Override
        public int getItemCount() {
            return selected_contacts.size();
        }

        /**
         * Finds the row's views once; the tap handler works on the row at getAdapterPosition() at
         * tap time, not the position the holder was first bound to.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            private TextView name, number,email;

            private CheckBox checkboxContacts;

            private RelativeLayout button_layout;

            private ImageView status_image,plzcome_verified;

            private PorterShapeImageView pro_img;

            public ViewHolder(View itemView) {
                super(itemView);

                name = itemView.findViewById(R.id.contact_title);
                number = itemView.findViewById(R.id.contact_number);
                pro_img = itemView.findViewById(R.id.profile_pic);
                email = itemView.findViewById(R.id.contact_email);



                checkboxContacts = itemView.findViewById(R.id.checkboxContacts);

                plzcome_verified = itemView.findViewById(R.id.plzcome_verified);

                status_image = itemView.findViewById(R.id.incoming_image);

                button_layout = itemView.findViewById(R.id.button_layout);
                button_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Delete the check box
                        if (checkboxContacts.isChecked()) {

                            System.out.println("REMOVE CHECKBOX");
                            // Unticked first; the lists below change only when the id is found in
                            // the shared selection.
                            checkboxContacts.setChecked(false);

                            // The exact position comes from getCheckboxIndex, -1 when the id is
                            // not stored.
                            if (getCheckboxIndex(checkbox_arraylist, selected_contacts.get(getAdapterPosition()).get("CHECKBOX_ID")) != -1) {

                                int checkboxIndex = getCheckboxIndex(checkbox_arraylist, selected_contacts.get(getAdapterPosition()).get("CHECKBOX_ID"));
                                int allSelectedIndex = getCheckboxIndex(allSelectedContacts, selected_contacts.get(getAdapterPosition()).get("CHECKBOX_ID"));

                                System.out.println("checkbox Array Index :" + checkboxIndex);
                                // Each list is searched for the id on its own, since a filter
                                // can leave the shown rows shorter than the other two.
                                checkbox_arraylist.remove(checkboxIndex);
                                allSelectedContacts.remove(allSelectedIndex);
                                // Removed from the shown rows at the tapped position, then the
                                // RecyclerView is told that position went away so it takes the row
                                // out.
                                selected_contacts.remove(getAdapterPosition());
                                notifyItemRemoved(getAdapterPosition());

                                System.out.println("REMOVED POSITION :"+getAdapterPosition());

                                System.out.println("UNCHECKED DATAS:" + checkbox_arraylist.toString());

                                // The empty message follows the shared selection's size, not the
                                // shown rows, so a filter that hides every remaining row does not
                                // show it.
                                if(checkbox_arraylist.size()!=0)
                                {
                                    emptyMainLayout.setVisibility(View.GONE);
                                }
                                else {
                                    emptyMainLayout.setVisibility(View.VISIBLE);
                                }
                            } else {
                                System.out.println("Remove checkbox error :" + checkbox_arraylist.toString());
                            }
                        }
                        // Runs on every tap, checked or not, so the host count always matches
                        // allSelectedContacts.
                        getCount.GetCount(allSelectedContacts.size() + "");
                    }
                });
            }
        }


        // Filters the list by contact name
        public void filter(String charText) {
            // Both the query and the names are lowercased with the default locale, so matching is
            // case-insensitive. An empty query restores every row from allSelectedContacts.
            charText = charText.toLowerCase(Locale.getDefault());
            System.out.println("search value :" + charText);
            // Clearing first means a query matching nothing leaves an empty list;
            // allSelectedContacts is untouched, so a later empty query brings every row back.
            selected_contacts.clear();

            if (charText.length() == 0) {
                System.out.println("CAT ARRAYLIST SIZE 2:" + allSelectedContacts.size());
                selected_contacts.addAll(allSelectedContacts);
            } else {
                for (HashMap<String, String> contact : allSelectedContacts) {
                    // Substring match: with names Anna and Ben, query "AN" becomes "an" and keeps
                    // only Anna. Every row needs a non-null CHECKBOX_NAME here.
                    if (contact.get("CHECKBOX_NAME").toLowerCase(Locale.getDefault()).contains(charText)) {
                        selected_contacts.add(contact);
                        System.out.println("CAT ARRAYLIST SIZE 3:" + allSelectedContacts.size());
                    }
                }
                notifyDataSetChanged();
            }
        }
    }
}
