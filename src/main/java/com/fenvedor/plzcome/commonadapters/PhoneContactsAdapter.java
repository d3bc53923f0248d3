/*
 * Shows phone contacts as RecyclerView rows and lets the user pick several of them. Each pick is
 * kept in the shared static list Commonfunctions.checkbox_arraylist as one map holding the
 * contact's id, position, phone, email, name and image. Binding a row restores its checkbox from
 * that list. Tapping a row's button area adds or removes its map, and each change and each bind
 * report the list size through the getCount callback. Tapping elsewhere on the row passes the
 * contact's details to PhoneContactsFragment.addDialog, while filter narrows the rows by name
 * against a copy of the contacts taken in the constructor.
 */
package com.fenvedor.plzcome.commonadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.fenvedor.plzcome.Interface.AddDialog;
import com.fenvedor.plzcome.Interface.PhoneContactsAdapterListener;
import com.fenvedor.plzcome.Interface.getCount;
import com.fenvedor.plzcome.Models.Contact_List_Model;
import com.fenvedor.plzcome.R;
import com.fenvedor.plzcome.commonutills.Commonfunctions;
import com.fenvedor.plzcome.fragments.PhoneContactsFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class PhoneContactsAdapter extends RecyclerView.Adapter<PhoneContactsAdapter.ViewHolder>{
    /**
     * The list the rows show; after the constructor it is the caller's own list object, and filter
     * clears and refills it in place.
     */
    List<Contact_List_Model> contactLists = new ArrayList<>();
    Context mContext;
    private PhoneContactsFragment fragment;
    /**
     * Assigned the same list object as contactLists, so reads through either field see the same
     * rows at the same positions.
     */
    private List<Contact_List_Model> contactListFiltered;
    private AddDialog dialogListener;
    getCount get_count;
    /**
     * Separate list holding the contacts as they were at construction; filter always starts from
     * it, so a search can widen again after an earlier one narrowed the rows.
     */
    private ArrayList<Contact_List_Model> allContacts = null;

    /**
     * Returning the position gives every row its own view type, so a holder made for one position
     * is never bound to another; together with setIsRecyclable(false) this keeps one row's checked
     * box and hidden fields from showing up on other rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
    PhoneContactsAdapterListener listener;
    public PhoneContactsAdapter(Context context, List<Contact_List_Model> list, PhoneContactsFragment p,
                                getCount count) {
        mContext = context;
        dialogListener = dialogListener;
        get_count=count;
        fragment=p;
        contactLists = list;
        allContacts = new ArrayList<Contact_List_Model>();
        // Copies the elements into a new list, so clearing contactLists in filter leaves
        // allContacts intact.
        this.allContacts.addAll(contactLists);
        this.contactListFiltered = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem= LayoutInflater.from(parent.getContext()).inflate(R.layout.content_contacts, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public int getItemCount() {
        return contactLists.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Reports the current selection count as text on every bind, so the shown count follows
        // rebinds caused by filter or scrolling.
        get_count.GetCount(Commonfunctions.checkbox_arraylist.size()+"");

        final Contact_List_Model conatactDataModel = contactListFiltered.get(position);
        holder.plzcome_verified.setVisibility(View.GONE);
        // The position is read when the row is tapped rather than captured here, so the dialog
        // gets the contact at the row's current place.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fragment.addDialog(contactLists.get(holder.getAdapterPosition()).getContactname(),
                        contactLists.get(holder.getAdapterPosition()).getEmail(),
                        contactLists.get(holder.getAdapterPosition()).getContactnum(),
                        contactLists.get(holder.getAdapterPosition()).getThumbnail());
            }
        });

        // An email is shown only when it is non-null, non-empty and does not contain the text
        // "null"; for example the value "null" hides the field, and nothing here makes it visible
        // again.
        if ((contactLists.get(position).getEmail() != null && !contactLists.get(position).getEmail().isEmpty()) && !(contactLists.get(position).getEmail().contains("null"))) {
            holder.email.setText(conatactDataModel.getEmail());
        } else {
            holder.email.setVisibility(View.GONE);
        }
        holder.name.setText(contactLists.get(position).getContactname());

        // The phone number passes the same three checks as the email before it is shown.
        if (contactLists.get(position).getContactnum() != null && !contactLists.get(position).getContactnum().isEmpty() && !(contactLists.get(position).getContactnum().contains("null"))) {
            holder.number.setText(conatactDataModel.getContactnum());
        } else {
            holder.number.setVisibility(View.GONE);
        }
        // Glide loads the thumbnail into the round image and shows profile_round until then; an
        // exception while setting up the request is printed and the row still binds.
        try {
            Glide.with(mContext)
                    .load(conatactDataModel.getThumbnail())
                    .apply(new RequestOptions().placeholder(R.drawable.profile_round))
                    .into(holder.pro_img);
        }catch (Exception e){
            e.printStackTrace();
        }

        System.out.println("CHECK ARRAYLIST SIZE :" + Commonfunctions.checkbox_arraylist.size());
        holder.checkboxContacts.setTag(position);
        // Restore the checked state of contacts that are already selected
        for (int i=0;i<Commonfunctions.checkbox_arraylist.size();i++){
            // Matching is by CHECKBOX_ID, not by position, so a contact picked before a search is
            // still shown checked at its new place in the filtered rows.
            if (Commonfunctions.checkbox_arraylist.get(i).get("CHECKBOX_ID").equals(conatactDataModel.getId())){
                holder.checkboxContacts.setChecked(true);

            }

        }

    }
    /**
     * Holds one row's views and wires the select toggle once in the constructor, so the listener
     * lasts as long as the holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView name,number,email;
        private PorterShapeImageView pro_img;
        private CheckBox checkboxContacts;
        private RelativeLayout button_layout;
        private ImageView status_image,plzcome_verified;
        public ViewHolder(View itemView) {

            super(itemView);
            name=itemView.findViewById(R.id.contact_title);
            number=itemView.findViewById(R.id.contact_number);
            email=itemView.findViewById(R.id.contact_email);
            pro_img=itemView.findViewById(R.id.profile_pic);
            checkboxContacts = itemView.findViewById(R.id.checkboxContacts);
            status_image=itemView.findViewById(R.id.incoming_image);
            plzcome_verified=itemView.findViewById(R.id.plzcome_verified);
            button_layout=itemView.findViewById(R.id.button_layout);
            button_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new map and set are made on each selection because the map object itself
                    // goes into the shared list; reusing one would overwrite the entry stored
                    // earlier.
                    if (!checkboxContacts.isChecked()) {
                        Commonfunctions.checkbox_select_hmap = new HashMap<>();
                        Commonfunctions.hashSet_check = new HashSet<>();

                        checkboxContacts.setChecked(true);
                        // The keys written here must match those read back, above all CHECKBOX_ID,
                        // which onBindViewHolder and getCheckboxIndex compare against.
                        Commonfunctions.checkbox_select_hmap.put("CHECKBOX_POSITION", String.valueOf(getAdapterPosition()));
                        Commonfunctions.checkbox_select_hmap.put("CHECKBOX_ID", contactLists.get(getAdapterPosition()).getId());
                        Commonfunctions.checkbox_select_hmap.put("CHECKBOX_PHONE", contactLists.get(getAdapterPosition()).getContactnum());
                        Commonfunctions.checkbox_select_hmap.put("CHECKBOX_EMAIL", contactLists.get(getAdapterPosition()).getEmail());
                        Commonfunctions.checkbox_select_hmap.put("CHECKBOX_NAME", contactLists.get(getAdapterPosition()).getContactname());
                        Commonfunctions.checkbox_select_hmap.put("CHECKBOX_IMAGE", contactLists.get(getAdapterPosition()).getThumbnail());
                        Commonfunctions.checkbox_arraylist.add(Commonfunctions.checkbox_select_hmap);
                        // Pass the selections through a HashSet to drop duplicates
                        Commonfunctions.hashSet_check.addAll(Commonfunctions.checkbox_arraylist);
                        // HashMap equality compares contents, so only maps whose six values all
                        // match collapse into one; since the position is one of them, the same
                        // contact picked at two positions stays twice. Rebuilding from the set
                        // also leaves the list in the set's order rather than the order of
                        // selection.
                        Commonfunctions.checkbox_arraylist.clear();
                        Commonfunctions.checkbox_arraylist.addAll(Commonfunctions.hashSet_check);
                        System.out.println("CHECKED DATAS:" + Commonfunctions.checkbox_arraylist.toString());

                    } else {
                        checkboxContacts.setChecked(false);
                        // Only an id that is stored in the list has an index to remove.
                        if (getCheckboxIndex(Commonfunctions.checkbox_arraylist, contactLists.get(getAdapterPosition()).getId()) != -1) {
                            // The index is looked up again and remove(int) drops only that first
                            // matching entry.
                            int index = getCheckboxIndex(Commonfunctions.checkbox_arraylist,contactLists.get(getAdapterPosition()).getId());
                            System.out.println("checkbox Array Index :" + index);
                            Commonfunctions.checkbox_arraylist.remove(index);
                            System.out.println("UNCHECKED DATAS:" + Commonfunctions.checkbox_arraylist.toString());
                        } else {
                            System.out.println("Remove checkbox error :" + Commonfunctions.checkbox_arraylist.toString());
                        }

                    }
                    // Runs after both branches, so the count reflects the add or the removal.
                    get_count.GetCount(Commonfunctions.checkbox_arraylist.size()+"");
                }
            });

            // Holders are never recycled, which keeps each row's views, listener and checkbox
            // state tied to that row.
            setIsRecyclable(false);

        }
    }
    /**
     * Lowercases the query with the default locale and keeps the contacts whose lowercased name
     * contains it; for the query "AN" the text becomes "an" and a contact named "Daniel" matches.
     * An empty query restores every contact from allContacts, and any exception is printed rather
     * than thrown.
     */
    public void filter(String charText) {
        try {
            charText = charText.toLowerCase(Locale.getDefault());
            System.out.println("search value :" + charText);
            contactLists.clear();
            if (charText.length() == 0) {

                contactLists.addAll(allContacts);
            } else {
                for (Contact_List_Model contact : allContacts) {
                    if (contact.getContactname().toLowerCase(Locale.getDefault()).contains(charText)) {
                        contactLists.add(contact);
                    }
                }
            }
            // Rebinds every row, which also re-reports the count and re-applies checked states
            // from the shared list.
            notifyDataSetChanged();
        }catch (Exception e){e.printStackTrace();}
    }
    /**
     * Linear search returning the index of the first map whose CHECKBOX_ID equals id, or -1 when
     * none does; for stored ids a and b, the id b gives 1.
     */
    private int getCheckboxIndex(ArrayList<HashMap<String, String>> hashMaps, String id) {
        for (int i = 0; i < hashMaps.size(); i++)
        {
            if (hashMaps.get(i).get("CHECKBOX_ID").equals(id))
            {
                return i;
            }
        }
        return -1;
    }
}
