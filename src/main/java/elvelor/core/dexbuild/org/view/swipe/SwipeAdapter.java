/*
 * Shows a list of JSON records in a RecyclerView, binds each row according to mode, and lets a
 * row's popup menu edit or delete its record. Each record is an IndexedJson holding its JSON text
 * and an index. originalItems holds every record, and the inherited items list holds the rows on
 * screen, which filter narrows by title. Every add, edit and delete takes a JSON array snapshot
 * from toJsonArray, changes it, and rebuilds both lists with indexes 0 to n-1. It then calls
 * notifyDataSetChanged and reports an index to the ItemListener. The selected row is an int
 * preference compared against each record's index, not its screen position.
 */
package elvelor.core.dexbuild.org.view.swipe;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.panda912.muddy.ObfuscatedString;

import java.io.InputStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import elvelor.core.dexbuild.org.AnimResIds;
import elvelor.core.dexbuild.org.AppSettings;
import elvelor.core.dexbuild.org.DrawableIds;
import elvelor.core.dexbuild.org.IndexedJson;
import elvelor.core.dexbuild.org.JsonBuilderSession;
import elvelor.core.dexbuild.org.JsonEntryEditor;
import elvelor.core.dexbuild.org.JsonPickerSession;
import elvelor.core.dexbuild.org.MainApplication;
import elvelor.core.dexbuild.org.NetworkUtil;
import elvelor.core.dexbuild.org.TunnelCallback;
import elvelor.core.dexbuild.org.ViewIds;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * bindItem and getItemId read rows from the inherited items list, which the code fills through
 * setItems and empties through clearItems. Each element there is cast to IndexedJson, so any other
 * element type fails the cast.
 */
public class SwipeAdapter extends BaseSwipeAdapter implements TunnelCallback {

    /**
     * The full set of records, including those a filter hides. toJsonArray serialises it and
     * filter searches it, so it must be rebuilt whenever records are added, edited or removed.
     */
    public final ArrayList<IndexedJson> originalItems;
    /**
     * Layout resource that onCreateViewHolder inflates for every row.
     */
    public final int itemLayout;
    /**
     * Passed to every ItemViewHolder through the BaseViewHolder constructor.
     */
    public final int spanCount;
    /**
     * Must be set through setListener before any click, add, edit or delete, because those paths
     * call it directly.
     */
    public SwipeAdapter.ItemListener listener;
    /**
     * 0 picks one binding and edit path, and any other value picks the other. The selected-row
     * background also checks for exactly 1.
     */
    public final int mode;

    /**
     * The same list object the constructor received, so filter's clear and refill change the
     * caller's list too.
     */
    public final ArrayList<IndexedJson> visibleItems;
    /**
     * True while a non-empty query is active. bindItem hides every row's badge while it is set.
     */
    public boolean filtering = false;
    public final SharedPreferences prefs;
    /**
     * One editor is shared by migratePreferences, and each put there is followed by its own apply.
     */
    public final SharedPreferences.Editor prefsEditor;
    /**
     * Source of theme colours, light-theme flag and tunnel type used while binding rows.
     */
    public final AppSettings settings;

    public final Context context;


    /**
     * Always false here, and handed to every holder's base constructor.
     */
    public final boolean swipeEnabled;


    /**
     * items is expected to hold IndexedJson elements. The constructor keeps a reference to it as
     * visibleItems and a separate copy in originalItems.
     */
    public SwipeAdapter(final Context context, final ArrayList items, final int layoutResId, final int columnCount,
                        final int typeId) {
        this.context = context;
        prefs = MainApplication.getPrivateSharedPreferences();
        this.prefsEditor = prefs.edit();
        settings = AppSettings.getInstance(context);
        originalItems = new ArrayList<>();

        mode = typeId;
        itemLayout = layoutResId;
        spanCount = columnCount;
        swipeEnabled = false;

        visibleItems = items;
        // The copy lets filter clear visibleItems and still restore every record from
        // originalItems when the query becomes empty.
        originalItems.addAll(items);

        // Rows start out as the full, unfiltered list.
        setItems(visibleItems);
    }

    /**
     * Builds the label text for rows outside mode 0. Any key missing from the record makes
     * getString or getInt throw JSONException, which bindItem catches and shows as the row title.
     */
    private String getStatusText(JSONObject config) throws JSONException {
        boolean hasOverride;

        // Set only when one of two string fields contains a fixed substring. Only the 0 branch
        // below consults it.
        hasOverride = false;

        // The second string field is read only when the first does not contain its substring, so a
        // record may lack the second key if the first check matches.
        if (config.getString(new ObfuscatedString(new long[]{6195704344912673801L, 6608333847797470438L}).toString()).contains(new ObfuscatedString(new long[]{1227273512380753360L, 6951778957237714724L}).toString())) {
            hasOverride = true;
        } else if (config.getString(new ObfuscatedString(new long[]{3663170846076455945L, 8404918420928219709L}).toString()).contains(new ObfuscatedString(new long[]{4984934102351977028L, -2894459501112833123L}).toString())) {
            hasOverride = true;
        }
        // Each branch compares an int field with the next value from 0 to 6 and returns its own
        // fixed label. Any other value falls through to the final default label.
        if (config.getInt(new ObfuscatedString(new long[]{-6577005723894566604L, 5209652768494406548L, -8009654709614141288L}).toString()) == 0) {
            // With value 0, a record that matched a substring gets one of two labels, chosen by
            // whether a third string field is empty. Without a match it gets a third label.
            if (hasOverride) {
                if (config.getString(new ObfuscatedString(new long[]{-4443660609206616730L, -9195135519514434604L, 899839598610363903L}).toString()).isEmpty()) {
                    return new ObfuscatedString(new long[]{-8570031906829327324L, -8291626815552782277L}).toString();
                }
                return new ObfuscatedString(new long[]{-248243482893741309L, 4859239136858977216L, -7271003895512994003L}).toString();
            }
            return new ObfuscatedString(new long[]{-1054874097525694030L, 3343896436854002460L, 4285544960177041385L, -224002269206713557L}).toString();
        } else if (config.getInt(new ObfuscatedString(new long[]{-265977231174929218L, 2109367467232494686L, 1747605957617758594L}).toString()) == 1) {
            return new ObfuscatedString(new long[]{1187099285232162335L, -6272482255900902214L, -2539226547187640523L}).toString();
        } else if (config.getInt(new ObfuscatedString(new long[]{-3860373042281610983L, -439250383915060531L, 1911511493642342299L}).toString()) == 2) {
            return new ObfuscatedString(new long[]{261825114316509991L, 3799353351984727409L}).toString();
        } else if (config.getInt(new ObfuscatedString(new long[]{3788946521216062705L, 7836376329872136712L, -724100176749006712L}).toString()) == 3) {
            return new ObfuscatedString(new long[]{-755416378777562116L, -2277662504695232808L, 1413033908284252332L, 8098718843645585836L}).toString();
        } else if (config.getInt(new ObfuscatedString(new long[]{-7116183770671517821L, 5753525340145790870L, 1502950683522077411L}).toString()) == 4) {
            return new ObfuscatedString(new long[]{5891179287199465060L, 6552565788143191867L, 2920282449106661573L, 6193633242318470560L}).toString();
        } else if (config.getInt(new ObfuscatedString(new long[]{-4928104699955102524L, -5000123225878726172L, -7832070477750160481L}).toString()) == 5) {
            return new ObfuscatedString(new long[]{1273928349348655680L, -5381392115582994840L, -4468086131732899216L, 5870172016490256072L}).toString();
        } else if (config.getInt(new ObfuscatedString(new long[]{-703362807489028679L, -822135627024901268L, 6060360702541154491L}).toString()) == 6) {
            return new ObfuscatedString(new long[]{-5524992033338121840L, -5077541709500250251L, -4576567033872929220L}).toString();
        }
        // Reached for negative values and for values above 6.
        return new ObfuscatedString(new long[]{-2744866389851077303L, 8405176354071579016L}).toString();
    }

    /**
     * Maps an int field of 0, 1 or 2 to one of three fixed labels, and any other value to a
     * fourth. A missing key throws JSONException to the caller.
     */
    private String getLevelLabel(JSONObject config) throws JSONException {
        if (config.getInt(new ObfuscatedString(new long[]{-6348384384209077563L, 2039694371676571241L}).toString()) == 0) {
            return new ObfuscatedString(new long[]{2017278723261019195L, 798861647543045940L}).toString();
        } else if (config.getInt(new ObfuscatedString(new long[]{6398642805745699649L, 5290786968957872767L}).toString()) == 1) {
            return new ObfuscatedString(new long[]{5017524450968558079L, 3059844099801526251L}).toString();
        } else if (config.getInt(new ObfuscatedString(new long[]{-9044192947691358487L, -8008015168635106410L}).toString()) == 2) {
            return new ObfuscatedString(new long[]{-6278597051205647510L, -3701874332747242937L}).toString();
        }
        return new ObfuscatedString(new long[]{-4081744880235149524L, 7815042157713482060L}).toString();
    }


    /**
     * Unlike getExpiryText, this swallows every failure. A missing key, a value without the
     * separator part or a non-numeric prefix all give false rather than an exception.
     */
    private boolean hasExpired(JSONObject config) {
        long expiryMs;

        try
        {
            if (config.has(new ObfuscatedString(new long[]{-7771747671763785772L, -9009325034387391572L, 1957616493581955052L}).toString())) {
                // Only the text before the first separator is parsed as epoch milliseconds, and
                // the rest is ignored. getExpiryText appends that rest after the date.
                expiryMs = Long.parseLong(config.getString(new ObfuscatedString(new long[]{1118020968242352993L, -1720538171113306547L, -8301401840508103002L}).toString()).split(new ObfuscatedString(new long[]{-5426334289130646086L, -5220687972789067526L, 5678916509128290588L}).toString())[0]);

                // Example: a leading part of 5000 is far behind the current clock, so the record
                // counts as expired. A leading part of 0 or a negative number never does.
                if (expiryMs > 0 && this.isTimeReached(expiryMs)) {
                    return true;
                }
            }
        }
        catch (Exception e)
        {

        }

        return false;
    }

    /**
     * Zero means no expiry. Any other value is compared with the device clock, inclusively, so the
     * exact expiry millisecond already counts as reached.
     */
    private boolean isTimeReached(long epochMillis) {
        Date now;

        if (epochMillis == 0) {
            return false;
        }

        now = Calendar.getInstance().getTime();

        return (now.getTime() >= epochMillis);
    }

    @Override
    public SwipeAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;

        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        itemView = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);

        return new SwipeAdapter.ItemViewHolder(itemView);
    }


    /**
     * Opens a JsonPickerSession for a new record. When the sheet reports a result, appendItem adds
     * it to the end of the list and refills the fresh items list created here.
     */
    public void importFirst() {
        final ArrayList items = new ArrayList();
        final JsonPickerSession sheet = new JsonPickerSession(context);

        sheet.initNew();

        // The lambda runs later, after the user confirms in the sheet. The snapshot of existing
        // records is taken then, not when the sheet opens.
        sheet.setOnResultListener(result -> appendItem(items, result));

        sheet.show();
    }


    /**
     * Same flow as importFirst, but with JsonEntryEditor and appendItemFallback.
     */
    public void importSecond() {
        final ArrayList items = new ArrayList();
        final JsonEntryEditor sheet = new JsonEntryEditor(context);

        sheet.initNew();

        sheet.setOnResultListener(result -> appendItemFallback(items, result));

        sheet.show();
    }


    /**
     * Same flow as importFirst, but with JsonBuilderSession and appendItemGeneric.
     */
    public void importThird() {
        final ArrayList items = new ArrayList();
        final JsonBuilderSession sheet = new JsonBuilderSession(context);

        sheet.initNew();

        sheet.setOnResultListener(result -> appendItemGeneric(items, result));

        sheet.show();
    }

    /**
     * Lowercases the query with the default locale and keeps each original record whose title
     * field contains it. An empty query restores the full list. Kept records retain their stored
     * index, so getItemId still points into toJsonArray while filtering.
     */
    public void filter(String query) {
        try {
            String needle;
            needle = query.toLowerCase(Locale.getDefault());

            // Both the visible list and the base rows are emptied before refilling, so a record
            // that fails to parse midway leaves only the records added before it. The exception is
            // then logged.
            visibleItems.clear();
            clearItems();

            if (needle.isEmpty()) {
                filtering = false;
                visibleItems.addAll(originalItems);
            } else {
                filtering = true;

                // Example: with titles "Alpha", "beta" and "Gamma", the query "A" becomes "a" and
                // keeps all three, since each lowercased title contains "a".
                for (IndexedJson indexed : originalItems) {
                    // Each record's JSON text is parsed again on every call. A record without the
                    // title key throws JSONException, which the catch below logs.
                    JSONObject record = new JSONObject(indexed.json);
                    if (record.getString(new ObfuscatedString(new long[]{-2508270117099151525L, -351689405061876074L}).toString()).toLowerCase(Locale.getDefault()).contains(needle)) {
                        visibleItems.add(indexed);
                    }
                }
            }

            // The filtered list becomes the row source before the change is announced to
            // RecyclerView.
            setItems(visibleItems);
            notifyDataSetChanged();
        } catch (Exception e) {
            NetworkUtil.logError(new ObfuscatedString(new long[]{-8340144498944170350L, -7028485392213889127L}).toString(),
                    e.getMessage());
        }
    }

    /**
     * Returns the title field of the row at index, or null when the index is out of range, the
     * element is not an IndexedJson or the key is missing. getAdapterPosition can return -1 for a
     * row no longer bound, which also gives null here.
     */
    public String getItemTitle(int index) {
        try {
            IndexedJson indexed = (IndexedJson) items.get(index);
            JSONObject record = new JSONObject(indexed.json);
            return record.getString(new ObfuscatedString(new long[]{-822002889425201448L, 3653071204907519134L}).toString());
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Serializes every entry (originalItems), including those a filter hides, as a JSON array.
     * Every add, edit and delete starts from this string, so array indexes here equal the
     * entries' indexes, which edits and deletes take from getItemId. Returns null if any entry
     * fails to parse.
     */
    public String toJsonArray() {
        try {
            JSONArray array = new JSONArray();

            for (IndexedJson indexed : originalItems) {
                // Each stored text is parsed back into a JSONObject so the array holds objects,
                // not quoted strings.
                JSONObject obj = new JSONObject(indexed.json);
                array.put(obj);
            }

            return array.toString();
        } catch (Exception e) {
            NetworkUtil.logError(new ObfuscatedString(new long[]{5665703491921503256L, 5524224867077524739L}).toString(),
                    e.getMessage());
        }
        return null;
    }

    /**
     * Maps a stored int preference to a value written under another key, with a missing preference
     * read as 0. Mode 0 maps 0 to 0, 2 to 1, 3 to 2, 4 to 3 and 1 to 4, and returns true. Other
     * modes map 0 or 2 to 0, 3 to 2 and 1 to 1, and return false.
     */
    public boolean migratePreferences() {
        if (mode == 0) {
            // Example: mode 0 with a stored 3 writes 2 and returns true. A stored 7 matches no
            // branch, so nothing is written, but the method still returns true.
            if (prefs.getInt(new ObfuscatedString(new long[]{3966647898250871723L, -1241379334172127959L, -8975982167186511550L, -9097354868525185932L}).toString(), 0) == 0)
                prefsEditor.putInt(new ObfuscatedString(new long[]{-5185456170828447936L, 6078259725652887368L, -2610508950559447805L, 7706716101237065080L, 4817925418336459466L}).toString(), 0).apply();
            else if (prefs.getInt(new ObfuscatedString(new long[]{-8859177200834542109L, 786814006313770447L, 3835194468218652920L, 1246719466564628612L}).toString(), 0) == 2)
                prefsEditor.putInt(new ObfuscatedString(new long[]{-5612709272992083535L, 960776987526419289L, 37658062847577143L, 5735890619271809736L, 1044728418108188357L}).toString(), 1).apply();
            else if (prefs.getInt(new ObfuscatedString(new long[]{6967452133850833149L, 7211982623434282644L, 5222299550169895165L, 8196495373976009249L}).toString(), 0) == 3)
                prefsEditor.putInt(new ObfuscatedString(new long[]{1148099915743220540L, -544288685941304856L, 124924843133558760L, 3171883863004460522L, -7824813700923074726L}).toString(), 2).apply();
            else if (prefs.getInt(new ObfuscatedString(new long[]{8084872267816159534L, -8300084491424235218L, 8375083503128985754L, 6451669308864660043L}).toString(), 0) == 4)
                prefsEditor.putInt(new ObfuscatedString(new long[]{3756246386512363824L, -814400637855290977L, 6870247382144496737L, 4628934208920892660L, 912290432515327431L}).toString(), 3).apply();
            else if (prefs.getInt(new ObfuscatedString(new long[]{-8635457388694473417L, -7626706465235096953L, 7961651706132218402L, -9079844366105268413L}).toString(), 0) == 1)
                prefsEditor.putInt(new ObfuscatedString(new long[]{1358816663959273834L, 5191379931616795853L, 1956254458218981771L, 568392494773663397L, -5187769845427321075L}).toString(), 4).apply();

            // The return value reports only which mode ran, not whether anything was written.
            return true;
        }

        // Outside mode 0, stored values 4 and above and negative values match no branch and leave
        // the target preference unchanged.
        if (prefs.getInt(new ObfuscatedString(new long[]{-6485319680016846099L, 4365798100375689416L, 4038525364021937574L, -601383993889071751L}).toString(), 0) == 0 ||
                prefs.getInt(new ObfuscatedString(new long[]{7332883515696638828L, -6124670630291152302L, 6813646079873990214L, -3071334966402104849L}).toString(), 0) == 2)
            prefsEditor.putInt(new ObfuscatedString(new long[]{5685026167519895729L, -2553228670958499315L, -6365652951597135539L, 6703255092855175838L, -2485268097320908093L}).toString(), 0).apply();
        else if (prefs.getInt(new ObfuscatedString(new long[]{6859164412693181279L, -561831341180169076L, 1391255194513583583L, -4379883606743068547L}).toString(), 0) == 3)
            prefsEditor.putInt(new ObfuscatedString(new long[]{4600315446664288702L, -4254666711205906574L, -6324539541830169967L, -8404677421922122651L, 2650388431888167975L}).toString(), 2).apply();
        else if (prefs.getInt(new ObfuscatedString(new long[]{710626358060883631L, -583610607043300081L, -3882420951270703486L, -872326993458901163L}).toString(), 0) == 1)
            prefsEditor.putInt(new ObfuscatedString(new long[]{6075253740552697523L, -5933327352890320766L, 7301700525630764226L, -7679269976995912666L, 234356452043200489L}).toString(), 1).apply();

        return false;
    }

    /**
     * Appends config after every existing record, fills items with the rebuilt list and makes it
     * the row source. The listener is then told to select the new last index, for example 3 when
     * three records already existed.
     */
    public final void appendItem(ArrayList items, JSONObject config) {
        try {
            // The snapshot must be taken here, before originalItems is cleared below, because
            // toJsonArray reads originalItems.
            JSONArray array = new JSONArray(toJsonArray());
            array.put(config);

            // Clearing both lists and refilling them from the array makes each record's index
            // equal its array position again, which edits and deletes rely on.
            originalItems.clear();
            clearItems();

            // Indexes are assigned in array order from 0, so any index a filter relied on is
            // replaced.
            for (int n = 0; n < array.length(); n++)
                items.add(new IndexedJson(Long.valueOf(n), array.getJSONObject(n).toString()));

            // originalItems and the rows end up holding the same IndexedJson objects, and the row
            // source is the items list passed in, not visibleItems.
            originalItems.addAll(items);
            setItems(items);

            notifyDataSetChanged();
            // Requires listener to be set, and runs only after the lists are rebuilt and
            // RecyclerView has been notified.
            listener.onItemSelected(array.length() - 1);
        } catch (JSONException e) {
            // Only JSONException is caught here; other exceptions propagate to the sheet's result
            // callback.
            NetworkUtil.logError(new ObfuscatedString(new long[]{-5094580222932328545L, 3883138804955186017L}).toString(),
                    e.getMessage());
        }
    }


    /**
     * Same as appendItem, used as JsonEntryEditor's result handler.
     */
    public final void appendItemFallback(ArrayList items, JSONObject config) {
        try {
            JSONArray array = new JSONArray(toJsonArray());
            array.put(config);

            originalItems.clear();
            clearItems();

            for (int n = 0; n < array.length(); n++)
                items.add(new IndexedJson(Long.valueOf(n), array.getJSONObject(n).toString()));

            originalItems.addAll(items);
            setItems(items);

            notifyDataSetChanged();
            listener.onItemSelected(array.length() - 1);
        } catch (JSONException e) {
            NetworkUtil.logError(new ObfuscatedString(new long[]{5651570232020210326L, -597283522186610278L}).toString(),
                    e.getMessage());
        }
    }


    /**
     * Same as appendItem, used as JsonBuilderSession's result handler, but it catches every
     * Exception rather than only JSONException.
     */
    public final void appendItemGeneric(ArrayList items, JSONObject config) {
        try {
            JSONArray array = new JSONArray(toJsonArray());
            array.put(config);

            originalItems.clear();
            clearItems();

            for (int n = 0; n < array.length(); n++)
                items.add(new IndexedJson(Long.valueOf(n), array.getJSONObject(n).toString()));

            originalItems.addAll(items);
            setItems(items);

            notifyDataSetChanged();
            listener.onItemSelected(array.length() - 1);
        } catch (Exception e) {
            NetworkUtil.logError(new ObfuscatedString(new long[]{-5126992353565405562L, -2751234398287969462L, 8518788599679234483L, -7245308729281418559L}).toString(),
                    e.getMessage());
        }
    }

    /**
     * Fills one recycled row from the record at position, then sets its background from the
     * selection preference and loads its icon from assets. Any exception in these steps ends
     * binding and puts the exception message in the title view.
     */
    public void bindItem(SwipeAdapter.ItemViewHolder holder, int position) {
        // The base class binds its own swipe state first, before this row's views are set.
        super.onBindSwipeViewHolder(holder, position);

        Animation pulseAnim;
        String displayLabel;
        InputStream iconStream;

        try {
            // Rows come from the inherited items list, so while filtering, position counts
            // filtered rows and not stored indexes.
            IndexedJson indexed = (IndexedJson) items.get(position);

            JSONObject record = new JSONObject(indexed.json);
            holder.titleView.setText(record.getString(new ObfuscatedString(new long[]{-7315749487904040567L, 4303672940196611000L}).toString()));
            // The tag holds the IndexedJson itself, so code reading the row view can recover the
            // record and its index.
            holder.itemView.setTag(items.get(position));

            if (mode == 0) {
                // Mode 0 always tints with the primary colour first. The expired branch below may
                // replace that tint with a fixed colour.
                holder.tintLayer.setBackgroundTintList(ColorStateList.valueOf(settings.getColorPrimary()));

                // A missing or empty field gives a fixed subtitle instead of the field's text.
                if (!record.has(new ObfuscatedString(new long[]{3590755892607583701L, -1131600622164335413L, -1147797229333877714L}).toString()) ||
                        record.getString(new ObfuscatedString(new long[]{-7694396523129788663L, -2020361723515727589L, 7358815031287288121L}).toString()).isEmpty()) {
                    holder.subtitleView.setText(new ObfuscatedString(new long[]{360369976514660435L}).toString());
                } else {
                    holder.subtitleView.setText(
                            record.getString(new ObfuscatedString(new long[]{-6593633385714877819L, -7831766655455333217L, -1759621995113309871L}).toString()));
                    holder.subtitleView.setVisibility(View.VISIBLE);
                }

                // Only records with this key go through the expiry path. The others get the level
                // label and no subtitle.
                if (record.has(new ObfuscatedString(new long[]{3140787116104084354L, 6417397619625644096L, -7908072426885067462L}).toString())) {
                    // The animation is loaded from resources on every bind, not cached per holder.
                    pulseAnim = AnimationUtils.loadAnimation(context.getApplicationContext(), AnimResIds.pulse);

                    // getExpiryText throws when the stored value has no part after the separator
                    // or a non-numeric first part. The row then shows the exception message as its
                    // title, while hasExpired would only have answered false.
                    displayLabel = getExpiryText(record);
                    // An empty expiry text hides the subtitle. Otherwise the subtitle is shown
                    // with whatever text the next branch writes.
                    holder.subtitleView.setVisibility(displayLabel.isEmpty() ? View.GONE : View.VISIBLE);

                    // An expired record overrides the subtitle, label and tint with fixed values
                    // and makes the row pulse.
                    if (hasExpired(record)) {
                        holder.subtitleView.setTextColor(Color.RED);
                        holder.labelView.setText(new ObfuscatedString(new long[]{4413103626199608393L, -7069154455404030129L}).toString());
                        holder.subtitleView.setText(new ObfuscatedString(new long[]{8635600901456483803L, -3559172651513786465L, -1881297765347747194L, 1326736980013836101L}).toString());
                        // Color.parseColor throws IllegalArgumentException for text it cannot
                        // read, which lands in the catch below.
                        holder.tintLayer.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(new ObfuscatedString(new long[]{1421740558982385698L, -674866356689943556L}).toString())));
                        holder.rootLayout.startAnimation(pulseAnim);
                    } else {
                        // The non-expired branch must undo every change the expired branch makes,
                        // because holders are reused for other records. That covers text colour,
                        // label, subtitle and the running pulse.
                        pulseAnim.cancel();
                        holder.subtitleView.setTextColor(Color.parseColor(settings.isLightTheme() ? new ObfuscatedString(new long[]{-2687944961486415757L, -1694673587376794001L}).toString() : new ObfuscatedString(new long[]{-6437933763674238751L, 6057756301323802607L}).toString()));
                        holder.labelView.setText(getLevelLabel(record));
                        holder.subtitleView.setText(displayLabel);
                        // clearAnimation stops a pulse started while this holder showed an expired
                        // record.
                        holder.rootLayout.clearAnimation();
                    }
                } else {
                    // Records without an expiry key still need the animation cleared for the same
                    // reuse reason.
                    holder.labelView.setText(getLevelLabel(record));
                    holder.subtitleView.setVisibility(View.GONE);
                    holder.rootLayout.clearAnimation();
                }

                // The asset path joins a fixed prefix, one string field of the record and a fixed
                // suffix. A missing asset throws IOException and ends binding in the catch.
                iconStream = context.getAssets().open(new ObfuscatedString(new long[]{3590104291419186609L, 7787088687788491165L, 8557989195039121156L}).toString() + record.getString(new ObfuscatedString(new long[]{-7566200265416026678L, -1933136842092830481L}).toString()) + new ObfuscatedString(new long[]{2022116095364476882L, 2557101297759363011L}).toString());
            } else {
                // Outside mode 0 the label comes from getStatusText, so its JSONException cases
                // apply here.
                holder.labelView.setText(getStatusText(record));

                // The subtitle shows the field only when it exists and is not empty, and otherwise
                // a fixed text.
                if (record.has(new ObfuscatedString(new long[]{8874121231136569862L, 1625770773827366729L}).toString()) &&
                        !record.getString(new ObfuscatedString(new long[]{5482680867943895304L, -2492280006016777498L}).toString()).isEmpty()) {
                    holder.subtitleView.setText(
                            record.getString(new ObfuscatedString(new long[]{8626210488874120636L, -3062941212695584940L}).toString()));
                    holder.subtitleView.setVisibility(View.VISIBLE);
                } else {
                    holder.subtitleView.setText(new ObfuscatedString(new long[]{8517009228890561998L}).toString());
                }

                // The icon path is built the same way as in mode 0, from a fixed prefix, a record
                // field and a fixed suffix.
                iconStream = context.getAssets().open(new ObfuscatedString(new long[]{-9159348587721298463L, -75761920302327451L, 4197959804568233583L}).toString() + record.getString(new ObfuscatedString(new long[]{8919819303775236256L, -1812413414552283418L}).toString()) + new ObfuscatedString(new long[]{-5561042858355998369L, -25395564487446090L}).toString());

                // Two tunnel types hide the tint layer. Any other type shows it with the primary
                // colour, so a holder last bound under a hiding type is shown again.
                if (settings.getTunnelType().equals(new ObfuscatedString(new long[]{-2536476808454573526L, 934431081726088672L, 5129893970042068877L}).toString()))
                    holder.tintLayer.setVisibility(View.GONE);
                else if (settings.getTunnelType().equals(new ObfuscatedString(new long[]{-821211310481590514L, -985517726022148993L, -6895179039197041823L}).toString()))
                    holder.tintLayer.setVisibility(View.GONE);
                else {
                    holder.tintLayer.setVisibility(View.VISIBLE);
                    holder.tintLayer.setBackgroundTintList(ColorStateList.valueOf(settings.getColorPrimary()));
                }
            }

            // The badge is shown only when no filter is active.
            holder.badgeLayout.setVisibility(filtering ? View.GONE : View.VISIBLE);

            // The selected position is stored as an int pref, defaulting to 0, and compared
            // against the entry's index. In mode 0, a boolean pref set to true gives even the
            // selected row the plain background.
            if (getItemId(position) == prefs.getInt(new ObfuscatedString(new long[]{7864287182191126379L, -816566929279569772L, -6214650097094557065L, -3108164360286023129L}).toString(), 0) && mode == 0) {
                holder.rootLayout.setBackgroundResource(prefs.getBoolean(new ObfuscatedString(new long[]{950775507848798509L, 7936966752258831253L}).toString(), false) ? DrawableIds.itemBackground : DrawableIds.itemBackgroundSelected);
            } else if (getItemId(position) == prefs.getInt(new ObfuscatedString(new long[]{2089217960984618846L, 7591828716620870226L, 664932693528549658L, 6933035557434349076L}).toString(), 0) && mode == 1) {
                holder.rootLayout.setBackgroundResource(DrawableIds.itemBackgroundSelected);
            } else {
                // Every non-matching row needs an explicit background, since a recycled holder may
                // still carry the selected one.
                holder.rootLayout.setBackgroundResource(DrawableIds.itemBackground);
            }

            // The stream is decoded into a drawable and then closed. A decode failure yields no
            // image rather than an exception.
            holder.iconView.setImageDrawable(Drawable.createFromStream(iconStream, null));
            iconStream.close();
        } catch (Exception e) {
            // The exception message replaces the title, and the views set before the failure keep
            // their new values.
            holder.titleView.setText(e.getMessage());
        }
    }


    /**
     * Returns a fixed text when the expiry key is missing, and another fixed text when its leading
     * number is 0. Otherwise it returns a formatted string with the whole days left and the expiry
     * date, plus the text after the separator. Malformed values throw rather than return.
     */
    public final String getExpiryText(JSONObject config) throws JSONException {
        if (config.has(new ObfuscatedString(new long[]{-1738201525124251633L, 5621966652038394697L, -5901827944387556593L}).toString())) {
            long expiryMs;
            String trailing;
            String result;

            long diffSeconds;
            long diffMinutes;
            long diffHours;
            long diffDays;

            // The part before the separator is the expiry in epoch milliseconds. A non-numeric
            // part throws NumberFormatException.
            expiryMs = Long.parseLong(config.getString(new ObfuscatedString(new long[]{275050749329266736L, -8214078998176783513L, 7751457693344888886L}).toString()).split(new ObfuscatedString(new long[]{8103152801984020450L, -369763309641467705L, -1414475949315293812L}).toString())[0]);
            // Index 1 requires at least one separator in the value. Without it, split yields one
            // element and this throws ArrayIndexOutOfBoundsException.
            trailing = config.getString(new ObfuscatedString(new long[]{8874435259568963432L, -2905412482005797777L, -5771075947877456397L}).toString()).split(new ObfuscatedString(new long[]{-920611700490782487L, -6307044405442806909L, -1753962341129706638L}).toString())[1];

            if (expiryMs != 0) {
                Calendar cal = Calendar.getInstance();
                long currentMs = cal.getTimeInMillis();
                cal.setTimeInMillis(currentMs + (1000 * 60 * 60 * 24));
                // DateFormat.getDateInstance uses the default style and locale. DateFormat.format
                // accepts a Number and reads it as epoch milliseconds, so expiryMs is formatted
                // directly as a date.
                DateFormat df = DateFormat.getDateInstance();
                // Each step divides with integer truncation toward zero. Example: 90,000,000 ms
                // ahead gives 90000 s, then 1500 min, then 25 h, then 1 day. An expiry 30,000 ms
                // in the past gives -30 s, 0 min, 0 h and 0 days.
                diffSeconds = ((expiryMs - currentMs) / 1000);
                diffMinutes = diffSeconds / 60;
                diffHours = diffMinutes / 60;
                diffDays = diffHours / 24;
                // This first formatted string is only used to test its prefix, which picks one of
                // the two formats returned below.
                result = String.format(new ObfuscatedString(new long[]{-1323471900681914169L, 6089206108221077354L}).toString(), diffDays, df.format(expiryMs));
                // Both formats receive the same day count and date. The separator's trailing text
                // is appended after either result.
                if (result.startsWith(new ObfuscatedString(new long[]{-3913553304356574500L, 6602014680016999424L}).toString()))
                    return String.format(new ObfuscatedString(new long[]{6344112634310457583L, -8151209879859610302L, 1071581559568787236L, -2236596054425772433L}).toString(), diffDays, df.format(expiryMs)) + trailing;
                else
                    return String.format(new ObfuscatedString(new long[]{-4229576381558023602L, -7490263178856941935L, -4128123318944152724L, -3224232320696479696L}).toString(), diffDays, df.format(expiryMs)) + trailing;
            }
            // An expiry of 0 means no date set, and the text returned here feeds bindItem's
            // visibility check.
            return new ObfuscatedString(new long[]{-2485750015196887583L}).toString();
        }

        // Reached only when the expiry key is absent. bindItem calls this only after checking that
        // the key exists.
        return new ObfuscatedString(new long[]{5873380377571848406L}).toString();
    }

    public void setListener(SwipeAdapter.ItemListener listener) {
        this.listener = listener;
    }


    /**
     * Returns the stored index, not the position. Example: when a filter leaves records 2 and 5,
     * position 1 returns 5, the index that toJsonArray, edits and deletes use.
     */
    @Override
    public long getItemId(int position) {
        return ((IndexedJson) items.get(position)).index;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only ItemViewHolder instances.
        bindItem((SwipeAdapter.ItemViewHolder) holder, position);
    }

    /**
     * Callbacks the adapter reports user actions through. They are called directly, so an
     * implementation must be set before rows are used.
     */
    public interface ItemListener {
        /**
         * Receives the clicked row's title, which is null when getItemTitle fails.
         */
        void onItemClicked(String data);

        /**
         * Receives a record index into the rebuilt list: the new last index after an add, the same
         * index after an edit, and 0 after a delete.
         */
        void onItemSelected(int index);
    }

    /**
     * An inner class, so each holder reads the adapter's spanCount, swipeEnabled, prefs, settings,
     * listener and mode.
     */
    public class ItemViewHolder extends BaseSwipeAdapter.BaseViewHolder {

        public TextView titleView;
        public TextView subtitleView;
        public TextView labelView;
        public ImageView iconView;
        public RelativeLayout badgeLayout;
        public RelativeLayout tintLayer;
        public LinearLayout rootLayout;


        public ItemViewHolder(View itemView) {
            // The base holder gets the adapter's column count and the swipe flag, which is always
            // false.
            super(itemView, spanCount, swipeEnabled);

            rootLayout = itemView.findViewById(ViewIds.itemRoot);
            tintLayer = itemView.findViewById(ViewIds.itemTint);
            titleView = itemView.findViewById(ViewIds.itemTitle);
            subtitleView = itemView.findViewById(ViewIds.itemSubtitle);
            labelView = itemView.findViewById(ViewIds.itemLabel);
            iconView = itemView.findViewById(ViewIds.itemIcon);
            badgeLayout = itemView.findViewById(ViewIds.itemBadge);
            // The menu button's visibility is read from a boolean preference once, when the holder
            // is created. Holders already made keep their state after the preference changes.
            itemView.findViewById(ViewIds.itemMenu).setVisibility(SwipeAdapter.this.prefs.getBoolean(new ObfuscatedString(new long[]{7784181051912662551L, -3847229074565166777L, 3704805362765317326L, 5992611441017327911L}).toString(), false) ? View.VISIBLE : View.GONE);

            // Title colour comes from settings, and the label is black on a light theme and white
            // otherwise.
            titleView.setTextColor(settings.getTextColor());
            labelView.setTextColor(settings.isLightTheme() ? Color.BLACK : Color.WHITE);
            // Fixed dip text sizes are applied in code, so they override any sizes set in the
            // inflated layout.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9.0F);
            subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 6.0F);
            labelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 7.0F);
            // The menu button opens the popup anchored to itself.
            itemView.findViewById(ViewIds.itemMenu).setOnClickListener(e -> showPopupMenu(e));
        }

        @Override
        public void onItemClick(View v) {
            // Passes the title of the row's current adapter position, not its stored index.
            listener.onItemClicked(getItemTitle(getAdapterPosition()));
        }

        @Override
        public boolean onItemLongClick(View v) {
            // Does nothing with the long click and reports it handled.
            return true;
        }

        /**
         * Builds a two-item menu. Item id 0 is edit and id 1 is delete, and onMenuAction
         * dispatches on these ids, so they must stay in step.
         */
        public final void showPopupMenu(View anchor) {
            PopupMenu popup = new PopupMenu(SwipeAdapter.this.context, anchor);
            popup.getMenu().add(0, 0, 0, new ObfuscatedString(new long[]{5731097336928504380L, 8771504716026977557L}).toString());
            popup.getMenu().add(1, 1, 1, new ObfuscatedString(new long[]{-8198347100663387252L, -4843387905792667712L}).toString());
            // Every click goes to onMenuAction, which always returns true.
            popup.setOnMenuItemClickListener(menuItem -> {
                return onMenuAction(menuItem);
            });
            popup.show();
        }

        /**
         * Id 0 opens an editor for this row's record: mode 0 always uses runThirdEdit, and other
         * modes choose by an int field. Id 1 removes the record, rebuilds both lists and selects
         * index 0. Failures in either case are logged, and true is returned.
         */
        public final boolean onMenuAction(MenuItem item) {
            switch (item.getItemId()) {
                case 0:
                    try {
                        if (mode == 0)
                            runThirdEdit();
                        else {
                            // The record is read here only to choose the editor. Each run method
                            // takes its own snapshot again.
                            JSONArray array = new JSONArray(toJsonArray());
                            JSONObject config = array.getJSONObject((int) SwipeAdapter.this.getItemId(getAdapterPosition()));
                            // Values 3, 4 or 5 of the int field open JsonEntryEditor, and any
                            // other value opens JsonPickerSession. A missing key throws and is
                            // logged, and no editor opens.
                            if (config.getInt(new ObfuscatedString(new long[]{-1691855543899054106L, 2522727006434200046L, 7985356896452086687L}).toString()) == 3 || config.getInt(new ObfuscatedString(new long[]{-7308361112879859646L, 5862141430043806356L, -8932355258026368489L}).toString()) == 4 || config.getInt(new ObfuscatedString(new long[]{6681746283515986101L, -1658137407723150393L, -5565403607570495065L}).toString()) == 5)
                                runSecondEdit();
                            else
                                runFirstEdit();
                        }
                    } catch (Exception e) {
                        NetworkUtil.logError(new ObfuscatedString(new long[]{7494377204608904433L, 6129104408112418116L}).toString(),
                                e.getMessage());
                    }
                    break;
                case 1:
                    try {
                        ArrayList items = new ArrayList();
                        JSONArray array = new JSONArray(SwipeAdapter.this.toJsonArray());
                        // The stored index, not the adapter position, picks the array element, so
                        // deleting works the same while filtered.
                        array.remove((int) SwipeAdapter.this.getItemId(getAdapterPosition()));

                        // Example: deleting index 1 from records 0 to 3 rebuilds the rest as 0, 1
                        // and 2, so the old index 2 becomes 1.
                        originalItems.clear();
                        clearItems();

                        for (int n = 0; n < array.length(); n++)
                            items.add(new IndexedJson(Long.valueOf(n), array.getJSONObject(n).toString()));

                        originalItems.addAll(items);
                        setItems(items);

                        SwipeAdapter.this.notifyDataSetChanged();
                        // After a delete the listener always receives 0, even when the list is now
                        // empty.
                        listener.onItemSelected(0);
                    } catch (Exception e) {
                        NetworkUtil.logError(new ObfuscatedString(new long[]{1508654109977829833L, 3860361522915475387L}).toString(),
                                e.getMessage());
                    }
                    break;
            }

            return true;
        }

        /**
         * Opens JsonPickerSession preloaded with this row's record. The snapshot taken here is
         * captured by the result lambda, and applyFirstEdit edits it and rebuilds both lists from
         * it.
         */
        public final void runFirstEdit() {
            final int targetPosition;
            final JsonPickerSession sheet;

            // The stored index, not the adapter position, is what addresses the record in the
            // snapshot.
            targetPosition = (int) SwipeAdapter.this.getItemId(getAdapterPosition());
            sheet = new JsonPickerSession(context);

            try {
                final JSONArray array = new JSONArray(toJsonArray());
                final ArrayList items = new ArrayList();
                // getJSONObject throws JSONException when the index is past the array's end. That
                // is caught below and logged, and the sheet never opens.
                sheet.loadConfig(array.getJSONObject(targetPosition));

                // The edit is applied only when the sheet reports a result. Closing it without one
                // changes nothing.
                sheet.setOnResultListener(result -> applyFirstEdit(array, targetPosition, items, result));

                sheet.show();
            } catch (JSONException je) {
                NetworkUtil.logError(new ObfuscatedString(new long[]{-5284515544638005921L, 2112637418636697277L}).toString(),
                        je.getMessage());
            }
        }

        /**
         * Same flow as runFirstEdit, with JsonEntryEditor and applySecondEdit, for records whose
         * int field is 3, 4 or 5.
         */
        public final void runSecondEdit() {
            final int targetPosition;
            final JsonEntryEditor sheet;

            // The stored index stays valid while the list is filtered, since filtering keeps each
            // record's original index.
            targetPosition = (int) SwipeAdapter.this.getItemId(getAdapterPosition());
            sheet = new JsonEntryEditor(context);

            try {
                final JSONArray array = new JSONArray(toJsonArray());
                final ArrayList items = new ArrayList();
                sheet.loadConfig(array.getJSONObject(targetPosition));

                sheet.setOnResultListener(result -> applySecondEdit(array, targetPosition, items, result));

                sheet.show();
            } catch (JSONException je) {
                NetworkUtil.logError(new ObfuscatedString(new long[]{-2485730999655407801L, 4554322751143435317L}).toString(),
                        je.getMessage());
            }
        }

        /**
         * Same flow as runFirstEdit, with JsonBuilderSession and applyThirdEdit. It is the only
         * editor used in mode 0.
         */
        public final void runThirdEdit() {
            final int targetPosition;
            final JsonBuilderSession sheet;

            // The stored index is taken when the sheet opens, so the array position it names
            // belongs to this call's snapshot.
            targetPosition = (int) SwipeAdapter.this.getItemId(getAdapterPosition());
            sheet = new JsonBuilderSession(context);

            try {
                final JSONArray array = new JSONArray(toJsonArray());
                final ArrayList items = new ArrayList();
                sheet.loadConfig(array.getJSONObject(targetPosition));

                sheet.setOnResultListener(result -> applyThirdEdit(array, targetPosition, items, result));

                sheet.show();
            } catch (JSONException e) {
                NetworkUtil.logError(new ObfuscatedString(new long[]{762963081288507279L, -2904965906035880003L}).toString(),
                        e.getMessage());
            }
        }

        /**
         * Replaces a fixed set of keys on the entry at targetPosition, then rebuilds both lists
         * from the snapshot. The lists are cleared only after the lookups below that can throw, so
         * a failed edit is logged and leaves them as they were.
         */
        public final void applyFirstEdit(JSONArray array, int targetPosition, ArrayList items, JSONObject result) {
            try {
                // The key set depends on whether the edited entry carries the marker key
                String[] keyList;
                if (array.getJSONObject(targetPosition).has(new ObfuscatedString(new long[]{1612195921881771775L, -5979101722390983524L, -7615043616524584601L}).toString())) {
                    keyList = new String[]{
                            new ObfuscatedString(new long[]{7818436575349311744L, -7328952505589175350L}).toString(),
                            new ObfuscatedString(new long[]{-6961997103858352394L, 6977556445028479663L, -469548402607685040L}).toString(),
                            new ObfuscatedString(new long[]{-563681364229307460L, 6851233525866060046L, 2193037467972731624L}).toString(),
                            new ObfuscatedString(new long[]{-803758248758726805L, 4584009927290037030L}).toString(),
                            new ObfuscatedString(new long[]{-7732537570934382030L, 7860164909783652496L, 3599818711017668952L}).toString(),
                            new ObfuscatedString(new long[]{-7467562644784900320L, -5915420381768216798L}).toString(),
                            new ObfuscatedString(new long[]{-8960307174790309034L, -7647035403161108243L, 8649548773175973984L}).toString(),
                            new ObfuscatedString(new long[]{-2509217011460176996L, -7325768216257676718L, 6098537913804994061L}).toString(),
                            new ObfuscatedString(new long[]{-5309985144958937028L, -4007326910504728125L, -4965014421147190468L}).toString(),
                            new ObfuscatedString(new long[]{8511061784303070412L, -8510245768550388211L, -7437492175272017132L}).toString(),
                            new ObfuscatedString(new long[]{-3160420207082338497L, -4547451861560554223L, -5436392182144942493L, -497679050244226032L}).toString(),
                            new ObfuscatedString(new long[]{5809402769067395743L, -484531094596364707L, 2634507100854933710L}).toString(),
                            new ObfuscatedString(new long[]{3698359827904181291L, 2571558435249290022L, 7352072459370760687L}).toString()
                    };
                } else {
                    keyList = new String[]{
                            new ObfuscatedString(new long[]{8004868584833744800L, 2817687914383377134L}).toString(),
                            new ObfuscatedString(new long[]{9147807132469549241L, 8954717000382376864L, 1142297259469005775L}).toString(),
                            new ObfuscatedString(new long[]{6051577950747452374L, -4510091960821136234L, -6895560816394040600L}).toString(),
                            new ObfuscatedString(new long[]{4157858039401786740L, -2415297195539035884L}).toString(),
                            new ObfuscatedString(new long[]{-6171650417040048886L, -7546903299241878770L, -2432537205454566532L}).toString(),
                            new ObfuscatedString(new long[]{-5997093164911081040L, 3683677675571403700L}).toString(),
                            new ObfuscatedString(new long[]{8659094851312875833L, 1745835670922310207L, -211937573056410030L}).toString(),
                            new ObfuscatedString(new long[]{-8478864126494088386L, -5624164022392628448L, 7241141165548058898L}).toString(),
                            new ObfuscatedString(new long[]{3877968097847215643L, -1948464898229213138L, 3117773137281770774L}).toString(),
                            new ObfuscatedString(new long[]{1571803972653595812L, 5978059747428420425L, -3293914093087120585L}).toString(),
                            new ObfuscatedString(new long[]{-8454985634297030297L, 3148040196443447277L, -113021333760086176L, 1633804895829405802L}).toString(),
                            new ObfuscatedString(new long[]{-2745203931134064193L, -6186147111475758902L, 2767578967187398791L}).toString()
                    };
                }

                // Every key in the list is removed first, so any key the result does not supply
                // stays absent after the edit.
                for (String key : keyList)
                    array.getJSONObject(targetPosition).remove(key);

                // Writes only the first result.length() keys, reading each from result by name.
                // Example: with the 13-key list and a 10-entry result, the last 3 keys end up
                // removed. A result missing one of those names throws, and the catch logs it.
                for (int n = 0; n < result.length(); n++)
                    array.getJSONObject(targetPosition).put(keyList[n], result.getString(keyList[n]));

                // Clearing happens only after the record has been fully updated, so the lists are
                // rebuilt from a consistent snapshot.
                originalItems.clear();
                clearItems();

                for (int n = 0; n < array.length(); n++)
                    items.add(new IndexedJson(Long.valueOf(n), array.getJSONObject(n).toString()));

                originalItems.addAll(items);
                setItems(items);

                notifyDataSetChanged();
                // Editing does not reorder records, so the edited record keeps targetPosition as
                // its index.
                listener.onItemSelected(targetPosition);
            } catch (Exception e) {
                NetworkUtil.logError(new ObfuscatedString(new long[]{7972890716604673410L, 532937806265976834L}).toString(),
                        e.getMessage());
            }
        }

        /**
         * Same steps as applyFirstEdit, with a 12-key list when the marker key is present and an
         * 11-key list otherwise.
         */
        public final void applySecondEdit(JSONArray array, int targetPosition, ArrayList items, JSONObject result) {
            try {
                String[] keyList;
                // The presence of a marker key on the stored record decides which key list is
                // replaced.
                if (array.getJSONObject(targetPosition).has(new ObfuscatedString(new long[]{4033594548320877361L, -6611343679622150375L, -6859964151551011778L}).toString())) {
                    keyList = new String[]{
                            new ObfuscatedString(new long[]{9170009171440975699L, -5074771462202776423L}).toString(),
                            new ObfuscatedString(new long[]{-7447318083869303585L, -7488212341441529753L, 6193945120055466896L}).toString(),
                            new ObfuscatedString(new long[]{2950976352980113507L, 767579359480436848L, -2306607457788986284L}).toString(),
                            new ObfuscatedString(new long[]{-3822061085503475165L, -8118818544653368319L}).toString(),
                            new ObfuscatedString(new long[]{-815174872292551828L, -6762009537447727061L}).toString(),
                            new ObfuscatedString(new long[]{54230788731529293L, -8608221020801215126L, 6073344498229919794L}).toString(),
                            new ObfuscatedString(new long[]{3990813746914572468L, -1784443198636947398L}).toString(),
                            new ObfuscatedString(new long[]{-8947971552412296912L, -1352245914482945549L, 3605957398778163412L}).toString(),
                            new ObfuscatedString(new long[]{-5095964965625953885L, -4872513257795606694L, 6105891824808528684L}).toString(),
                            new ObfuscatedString(new long[]{3372218211308143585L, -7025770532086928132L, -6129600976782851350L}).toString(),
                            new ObfuscatedString(new long[]{-9204764433182962332L, -7265110995387225856L}).toString(),
                            new ObfuscatedString(new long[]{-3094223599405117568L, 7860014378880823024L, 6302919853899035173L}).toString()
                    };
                } else {
                    keyList = new String[]{
                            new ObfuscatedString(new long[]{5238642382531940420L, 8401327911685476071L}).toString(),
                            new ObfuscatedString(new long[]{4845393166435532735L, 4102216263842879494L, -1717928920966993792L}).toString(),
                            new ObfuscatedString(new long[]{-6982774999235338507L, 2231336791829343327L, 5822194778393007055L}).toString(),
                            new ObfuscatedString(new long[]{7034705594174981578L, -8082519566216698493L}).toString(),
                            new ObfuscatedString(new long[]{-4022992337879159425L, 707990425530769808L}).toString(),
                            new ObfuscatedString(new long[]{-8235468265769606555L, -6042418992454079431L, 4274332993476277413L}).toString(),
                            new ObfuscatedString(new long[]{7927879761850049340L, -7405899484504004002L}).toString(),
                            new ObfuscatedString(new long[]{2427813224712458039L, 1621993323953383018L, 2220907063413747656L}).toString(),
                            new ObfuscatedString(new long[]{-7588511022168998657L, 7424805228001370587L, 5096884531249914568L}).toString(),
                            new ObfuscatedString(new long[]{250131021755732614L, 5795221027000486920L, 8258740015482625582L}).toString(),
                            new ObfuscatedString(new long[]{1215683497610944769L, -9092341692846560821L}).toString()
                    };
                }

                // Removing every listed key first means keys not supplied by the result do not
                // survive the edit.
                for (String key : keyList)
                    array.getJSONObject(targetPosition).remove(key);

                // A result with more entries than keyList throws ArrayIndexOutOfBoundsException,
                // which the catch below logs like a JSONException.
                for (int n = 0; n < result.length(); n++)
                    array.getJSONObject(targetPosition).put(keyList[n], result.getString(keyList[n]));

                // The lists are emptied only after all lookups and writes above have succeeded.
                originalItems.clear();
                clearItems();

                for (int n = 0; n < array.length(); n++)
                    items.add(new IndexedJson(Long.valueOf(n), array.getJSONObject(n).toString()));

                originalItems.addAll(items);
                setItems(items);

                notifyDataSetChanged();
                // The edited record keeps its index, which is reported so the listener can keep it
                // selected.
                listener.onItemSelected(targetPosition);
            } catch (Exception e) {
                NetworkUtil.logError(new ObfuscatedString(new long[]{-4714677345219707580L, -1704172859471121543L}).toString(),
                        e.getMessage());
            }
        }

        /**
         * Same steps as applyFirstEdit, with a 20-key list when the marker key is present and a
         * 19-key list otherwise.
         */
        public final void applyThirdEdit(JSONArray array, int targetPosition, ArrayList items, JSONObject result) {
            try {
                String[] keyList;
                // The stored record, not the result, decides whether the marker key's list
                // applies.
                if (array.getJSONObject(targetPosition).has(new ObfuscatedString(new long[]{1171158121626778338L, -2009275195283130220L, 6959059347487029088L}).toString())) {
                    keyList = new String[]{
                            new ObfuscatedString(new long[]{-4980778696819337887L, -7365830637237159086L}).toString(),
                            new ObfuscatedString(new long[]{5941041869279731481L, 87467226009712297L, -6236293704657502993L}).toString(),
                            new ObfuscatedString(new long[]{72188744007180289L, -2777969014445795621L}).toString(),
                            new ObfuscatedString(new long[]{4787786749329042301L, -227304062929761055L}).toString(),
                            new ObfuscatedString(new long[]{8859784579285353155L, -8472956806062877727L}).toString(),
                            new ObfuscatedString(new long[]{4982668884926590292L, 6264826446730970029L, -6543393802002572936L}).toString(),
                            new ObfuscatedString(new long[]{-4164915989368490063L, -2119771261536362875L, -2542861361687150662L}).toString(),
                            new ObfuscatedString(new long[]{4755079484595719502L, -8434322299085899378L}).toString(),
                            new ObfuscatedString(new long[]{-7397243956297926393L, 5622290420751677279L}).toString(),
                            new ObfuscatedString(new long[]{597874907552331767L, -6588608794457038295L, -8344408460989286112L}).toString(),
                            new ObfuscatedString(new long[]{590180844139647242L, 6252103299093761672L, -8105490538304860609L}).toString(),
                            new ObfuscatedString(new long[]{2637526146294244692L, 3386856064000388962L, 7231783315379411685L}).toString(),
                            new ObfuscatedString(new long[]{-3408925998263409417L, 7297575757816842726L}).toString(),
                            new ObfuscatedString(new long[]{8672877319187430624L, -4314701829375246201L}).toString(),
                            new ObfuscatedString(new long[]{-6654668119563364978L, -2800939517545154466L, -6421176695911822503L}).toString(),
                            new ObfuscatedString(new long[]{3722322188984518241L, -3363612385534500929L, -8560341117200902889L}).toString(),
                            new ObfuscatedString(new long[]{747255525200701057L, 1742399185324687136L, -7018954832472946602L}).toString(),
                            new ObfuscatedString(new long[]{-6052056098996540934L, -4946691524292978170L, 1855206523113024838L}).toString(),
                            new ObfuscatedString(new long[]{4829287828962631166L, 2409473607167347418L, 7303253825754555398L}).toString(),
                            new ObfuscatedString(new long[]{-7073500789753723246L, -2516441270256669440L, -7030461010472405799L}).toString()
                    };
                } else {
                    keyList = new String[]{
                            new ObfuscatedString(new long[]{-2949961973593014636L, 7883390178123915110L}).toString(),
                            new ObfuscatedString(new long[]{8603456712607877488L, -6093011478465409822L, 4328617842984672837L}).toString(),
                            new ObfuscatedString(new long[]{8127070617985657178L, -21572551614064096L}).toString(),
                            new ObfuscatedString(new long[]{5571814353909840824L, -6465574693965675692L}).toString(),
                            new ObfuscatedString(new long[]{3035590428676009464L, -3468770188868225053L}).toString(),
                            new ObfuscatedString(new long[]{299775416820944864L, -5354463091954427232L, 4690095765151139396L}).toString(),
                            new ObfuscatedString(new long[]{-2016087273014975655L, -6950371406995438944L, 5749823850162939184L}).toString(),
                            new ObfuscatedString(new long[]{4259062624214069197L, -931054264314252876L}).toString(),
                            new ObfuscatedString(new long[]{-4416773821151923796L, 1363929869823882962L}).toString(),
                            new ObfuscatedString(new long[]{3454835544096216048L, 1470663970564461361L, -5158132310551123708L}).toString(),
                            new ObfuscatedString(new long[]{7366854037151997174L, 2119587325958091795L, -818117568910537068L}).toString(),
                            new ObfuscatedString(new long[]{7677512090758788180L, -2493881301395422197L, 4072300485468520168L}).toString(),
                            new ObfuscatedString(new long[]{-7112467492992085383L, -5435615030942347554L}).toString(),
                            new ObfuscatedString(new long[]{671534550219418155L, 3454696075825281507L}).toString(),
                            new ObfuscatedString(new long[]{5853075021107074260L, 3530527470988598293L, 1250018614350197055L}).toString(),
                            new ObfuscatedString(new long[]{-917940644466887276L, 2183429927464273945L, -6611018521474652575L}).toString(),
                            new ObfuscatedString(new long[]{-7636908756133591588L, 1909900149977319532L, -6751660896692359572L}).toString(),
                            new ObfuscatedString(new long[]{-5945445529687562449L, 2445056148873990196L, 2870614038485563441L}).toString(),
                            new ObfuscatedString(new long[]{3436121320808442053L, 7221961325086212331L, -3142612110721131683L}).toString()
                    };
                }

                // All listed keys are cleared before writing, so an edit can also drop keys the
                // result leaves out.
                for (String key : keyList)
                    array.getJSONObject(targetPosition).remove(key);

                // Keys are written in list order up to result.length(). A result with more entries
                // than the list throws, and the catch logs it before anything is cleared.
                for (int n = 0; n < result.length(); n++)
                    array.getJSONObject(targetPosition).put(keyList[n], result.getString(keyList[n]));

                originalItems.clear();
                clearItems();

                for (int n = 0; n < array.length(); n++)
                    items.add(new IndexedJson(Long.valueOf(n), array.getJSONObject(n).toString()));

                originalItems.addAll(items);
                setItems(items);

                notifyDataSetChanged();
                // Reported only after notifyDataSetChanged, with the same index the edited record
                // had before.
                listener.onItemSelected(targetPosition);
            } catch (Exception e) {
                NetworkUtil.logError(new ObfuscatedString(new long[]{-9088800461027214407L, -6014938941242071547L}).toString(),
                        e.getMessage());
            }
        }
    }
}
