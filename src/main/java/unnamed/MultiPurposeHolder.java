/*
 * Bundles many unrelated helpers behind one object whose three untyped slots (primary, secondary,
 * tertiary) are read according to the kind byte fixed at construction. Each constructor picks a
 * kind and fills the slots, and each method casts the slots to the types it expects, so a method
 * only works on a holder built with the matching layout. The main groups are: copying a
 * notification description onto a platform Notification.Builder; passing network state to native
 * observer handles; list-layout queries that read a layout-info object kept in secondary;
 * three-bucket bookkeeping for list entries; SQLite query helpers; event logging that waits on a
 * latch for a callback; JobScheduler upload scheduling keyed by an Adler32 checksum; and
 * styled-attribute lookups over a TypedArray. The static fields hold shared instances.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.location.LocationManager;
import android.net.Network;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.os.Trace;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.core.graphics.drawable.IconCompat;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import internal.J.N;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.Adler32;

import org.xmlpull.v1.XmlPullParserException;

// Holder whose three slots mean different things depending on kind.
public class MultiPurposeHolder implements ItemProvider, Resettable, Notifier, Getter, Factory {

    /**
     * Set once by each constructor and chooses how the three slots are read. Only getDensity and
     * get switch on it; every other method assumes the layout it casts to.
     */
    public final byte kind;
    /**
     * The types held in these three slots depend entirely on kind, and a slot may stay null when
     * the constructor does not fill it.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    public static MultiPurposeHolder mainInstance;
    /**
     * Read by setAutoDetectConnectivityState, which dereferences it, so it must be assigned before
     * that call and must hold the kind 20 layout: an observer list and a queue store.
     */
    public static MultiPurposeHolder networkInstance;
    public static MultiPurposeHolder instance;
    /**
     * These three shared constants are built once in the static initializer below.
     */
    public static final ByteHolder ZERO_HOLDER;
    public static final FlagHolder ONE_HOLDER;
    public static final MultiPurposeHolder EMPTY_HOLDER;
    public static final byte[] EMPTY_BYTES = new byte[0];

    static{
        ZERO_HOLDER = new ByteHolder((byte) 0);
        ONE_HOLDER = new FlagHolder((byte) 1);
        // Uses kind 2, the same kind that copyWith produces, with all slots null.
        EMPTY_HOLDER = new MultiPurposeHolder(null, null, null, (byte) 2);
    }


    /**
     * Kind 11 gets three fresh bucket holders, which addToBucket, isExcluded and hasPendingItems
     * read. Kinds 13 and 23 get an ArrayBox in primary. Kind 20 gets the observer list and queue
     * store that notifyNetworkState walks. Any other kind gets a float holder plus a ResultHolder.
     */
    public MultiPurposeHolder(byte kind) {
        this.kind = kind;
        if (kind == 11) {
            this.primary = new BucketHolder((byte) 13);
            this.secondary = new BucketHolder((byte) 13);
            this.tertiary = new BucketHolder((byte) 13);
            return;
        }
        if (kind == 13) {
            this.primary = new ArrayBox();
            return;
        }
        if (kind != 20) {
            if (kind != 23) {
                FloatHolder holder = new FloatHolder();
                // Starting at NaN means any numeric comparison against this value is false until a
                // real value is stored.
                holder.value = Float.NaN;
                primary = holder;
                this.secondary = new ResultHolder();
                return;
            } else {
                long[] longs = g77.a;
                this.primary = new ArrayBox();
                return;
            }
        } else {
            // Observer handles are stored as Long; notifyNetworkState and
            // setAutoDetectConnectivityState unbox each one for the native calls.
            this.primary = new ArrayList();
            this.tertiary = new QueueStore();
            return;
        }
    }

    /**
     * Leaves all three slots null, unlike the single-byte constructor, so a caller must fill them
     * before any method reads them; the boolean is never read.
     */
    public MultiPurposeHolder(byte kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Kind 15: primary is the view, secondary is whatever zg.M returns for LazyMode.NONE and a
     * SwitchTask bound to this holder, and tertiary is an adapter over the same view.
     */
    public MultiPurposeHolder(View v) {
        this.kind = 15;
        this.primary = v;
        this.secondary = zg.M(LazyMode.NONE, new SwitchTask(this,(byte) 5));
        this.tertiary = new DelegatingAdapter(v);
    }

    /**
     * Kind 14: initIfNeeded later applies this transformer to the AsyncQueue in tertiary and
     * caches the result in secondary.
     */
    public MultiPurposeHolder(Transformer transformer) {
        this.kind = 14;
        this.primary = transformer;
        this.tertiary = new AsyncQueue();
    }

    public MultiPurposeHolder(FileStore store) {
        this.kind = 1;
        this.secondary = null;
        this.tertiary = null;
        this.primary = store;
    }

    /**
     * Kind 22: getItemCount calls this provider on every call, so the count is never cached here.
     */
    public MultiPurposeHolder(IntProvider whatAmI){
        this.kind = 22;
        this.primary = whatAmI;
    }

    /**
     * Kind 5: secondary starts null, so cancelAll only cancels and unregisters a future after one
     * has been stored in that slot.
     */
    public MultiPurposeHolder(AsyncQueue queue, Runnable runnable){
        this.kind = 5;
        this.tertiary = queue;
        this.primary = runnable;
    }

    /**
     * Kind 12: addEntry fills the secondary map. Because it is a LinkedHashMap, entries keep their
     * insertion order.
     */
    public MultiPurposeHolder(ObjectFunction func) {
        this.kind = 12;
        this.primary = func;
        this.secondary = new LinkedHashMap();
        this.tertiary = new LinkedHashMap();
    }

    /**
     * Kind 6: the plain Object in secondary serves only as the lock in logEvent, and tertiary
     * holds a latch only while logEvent is running.
     */
    public MultiPurposeHolder(AnalyticsBridge bridge) {
        this.kind = 6;
        this.secondary = new Object();
        this.primary = bridge;
    }

    /**
     * Kind 7: the StateHolder in tertiary backs the canvas, layout direction, timestamp and
     * density accessors; primary is a CallbackTask bound to this holder.
     */
    public MultiPurposeHolder(StateHolder whatIsTheOther){
        this.kind = 7;
        this.tertiary = whatIsTheOther;
        this.primary = new CallbackTask(this,(byte) 7);
    }

    /**
     * Two-slot form that leaves tertiary null; obtainStyled uses it with kind 28 to pair a context
     * with a TypedArray.
     */
    public MultiPurposeHolder(Object a, Object b, byte otherKind) {
        this.kind = otherKind;
        this.primary = a;
        this.secondary = b;
    }

    public MultiPurposeHolder(Context ctx, LocationManager manager){
        kind = 29;
        tertiary = new TimerState((byte) 3);
        primary = ctx;
        secondary = manager;
    }

    /**
     * Kind 3: secondary holds the BigInteger, primary holds the key handle, and tertiary starts at
     * BigInteger.ZERO.
     */
    public MultiPurposeHolder(byte[] a, byte[] b, BigInteger c, KeyHandle d){
        this.kind = (byte) 3;
        this.tertiary = BigInteger.ZERO;
        this.secondary = c;
        this.primary = d;
    }

    /**
     * Kind 9: keeps the context, queue and executor in the three slots.
     */
    public MultiPurposeHolder(Context a, AsyncQueue b, Executor c, Storage d, AuthTokenProvider e, Listener f, Config g) {
        kind = (byte) 9;
        primary = a;
        secondary = b;
        tertiary = c;
    }

    /**
     * Three-slot form; get uses it to build a kind 16 holder for scheduleJobSchedulerJob, and
     * copyWith uses it with kind 2.
     */
    public MultiPurposeHolder(Object a, Object b, Object c, byte otherKind) {
        this.kind = otherKind;
        this.primary = a;
        this.secondary = b;
        this.tertiary = c;
    }

    /**
     * Kind 0: the context goes in primary, a scheduler in secondary, and a separate single-thread
     * executor in tertiary.
     */
    public MultiPurposeHolder(Context a){
        this.kind = (byte) 0;
        ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor();
        this.secondary = service;
        this.tertiary = Executors.newSingleThreadExecutor();
        this.primary = a;

        PeriodicTask task = new PeriodicTask(this,(byte) 22);
        // Runs the task at once (delay 0) and then every 86400 seconds, which is 24 hours. All
        // runs share the one scheduler thread, so a slow run delays the next run rather than
        // overlapping it.
        service.scheduleAtFixedRate(task, 0L,86400L,TimeUnit.SECONDS);

    }

    /**
     * Kind 21: copies a NotificationBuilder description onto a platform Notification.Builder kept
     * in primary. The source stays in secondary, where the silent branch at the end reads it, and
     * tertiary collects extras as a Bundle.
     */
    public MultiPurposeHolder(NotificationBuilder a){
        this.kind = (byte) 21;
        this.tertiary = new Bundle();
        this.secondary = a;
        Context context = a.context;
        ArrayList people = a.people;
        ArrayList persons = a.persons;
        ArrayList invisibleActions = a.invisibleActions;
        // The channel-id constructor of Notification.Builder exists only from API 26.
        Notification.Builder wrappedNotification = new Notification.Builder(context, a.channelId);
        this.primary = wrappedNotification;
        Notification notif = a.notification;
        // Each boolean setter tests one bit of notif.flags. For example, flags containing
        // FLAG_AUTO_CANCEL give setAutoCancel(true); the high-priority bit decides the full-screen
        // flag while the intent stays null.
        wrappedNotification.setWhen(notif.when)
                .setSmallIcon(notif.icon, notif.iconLevel)
                .setContent(notif.contentView)
                .setTicker(notif.tickerText,null)
                .setVibrate(notif.vibrate)
                .setLights(notif.ledARGB, notif.ledOnMS, notif.ledOffMS)
                .setOngoing((notif.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((notif.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((notif.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setDefaults(notif.defaults)
                .setContentTitle(a.contentTitle)
                .setContentText(a.contentText)
                .setContentInfo(null)
                .setContentIntent(a.contentIntent)
                .setDeleteIntent(notif.deleteIntent)
                .setFullScreenIntent(null, (notif.flags & Notification.FLAG_HIGH_PRIORITY) != 0)
                .setNumber(a.number)
                .setProgress(a.progressMax, a.progress, a.progressIndeterminate);
        // The cast picks the Icon overload of setLargeIcon, because a bare null would match both
        // the Icon and Bitmap versions.
        wrappedNotification.setLargeIcon((Icon)null);
        wrappedNotification.setSubText(a.subText)
                .setUsesChronometer(false)
                .setPriority(a.priority);

        // Converts every regular action into a platform Notification.Action, in list order, and
        // adds it to the builder.
        Iterator iteratorParm1 = a.actions.iterator();
        while(iteratorParm1.hasNext()){
            ActionCompat b = (ActionCompat) iteratorParm1.next();
            IconCompat icon = b.icon;
            // Builds the IconCompat from the resource id only once and stores it back on the
            // action, so the invisible-actions loop further down reuses the same object.
            if (icon == null && b.iconResId != 0) {
                icon = IconCompat.a(b.iconResId);
                b.icon = icon;
            }
            boolean sema = b.allowGeneratedReplies;
            Bundle forgot = b.extras;
            Icon wrappedIcon = null;
            if(icon != null){
                int iconType = icon.a;
                if (iconType == -1) {
                    // a wrapped platform icon is used as it is, without tint
                    wrappedIcon = (Icon) icon.b;
                } else {
                    // Each type tag maps to the matching platform Icon factory. Tag 1 wraps a
                    // bitmap, 3 byte data with offset and length, 4 a content URI, and 5 an
                    // adaptive bitmap; any other tag fails through ValidationHelper.
                    switch (iconType) {
                        case 1:
                            wrappedIcon = Icon.createWithBitmap((Bitmap) icon.b);
                            break;
                        case 2: {
                            String packageName;
                            if (iconType == -1) {
                                Object platformIcon = icon.b;
                                if (Build.VERSION.SDK_INT >= 28) {
                                    packageName = Api28Helper.getIconResPackage(platformIcon);
                                } else {
                                    try {
                                        packageName = (String) platformIcon.getClass()
                                                .getMethod("getResPackage", (Class<?>[]) null)
                                                .invoke(platformIcon, (Object[]) null);
                                    } catch (IllegalAccessException e) {
                                        Log.e("IconCompat", "Unable to get icon package", e);
                                        packageName = null;
                                    } catch (InvocationTargetException e) {
                                        Log.e("IconCompat", "Unable to get icon package", e);
                                        packageName = null;
                                    } catch (NoSuchMethodException e) {
                                        Log.e("IconCompat", "Unable to get icon package", e);
                                        packageName = null;
                                    }
                                }
                            } else {
                                if (iconType != 2) {
                                    IconErrors.failWithIcon(icon, "called getResPackage() on ");
                                    throw null;
                                }
                                // The package is icon.j when that is non-empty; otherwise it is
                                // the text before the first colon of the string in icon.b, so
                                // "a:b" gives "a". The -1 split limit does not affect element 0.
                                String resPackage = icon.j;
                                packageName = resPackage != null && !TextUtils.isEmpty(resPackage)
                                        ? icon.j : ((String) icon.b).split(":", -1)[0];
                            }
                            wrappedIcon = Icon.createWithResource(packageName, icon.e);
                            break;
                        }
                        case 3:
                            wrappedIcon = Icon.createWithData((byte[]) icon.b, icon.e, icon.f);
                            break;
                        case 4:
                            wrappedIcon = Icon.createWithContentUri((String) icon.b);
                            break;
                        case 5:
                            wrappedIcon = Icon.createWithAdaptiveBitmap((Bitmap) icon.b);
                            break;
                        case 6:
                            // A file-URI icon can only be built from API 30; on older versions it
                            // fails through UriErrors.
                            if (Build.VERSION.SDK_INT < 30) {
                                UriErrors.failWithUri(icon.c(), "Context is required to resolve the file uri of the icon: ");
                                throw null;
                            }
                            wrappedIcon = Api30Helper.createWithUriFile(icon.c());
                            break;
                        default:
                            ValidationHelper.fail("Unknown type");
                            throw null;
                    }
                    // A tint list is applied only when one is set. The tint mode is applied only
                    // when it differs from the IconCompat.k value.
                    ColorStateList tintList = icon.g;
                    if (tintList != null) {
                        wrappedIcon.setTintList(tintList);
                    }
                    if (icon.h != IconCompat.k) {
                        wrappedIcon.setTintMode(icon.h);
                    }
                }
            }

            CharSequence actTitle = b.title;
            PendingIntent actIntent = b.actionIntent;
            Notification.Action.Builder builder;
            builder = new Notification.Action.Builder(wrappedIcon, actTitle, actIntent);
            Bundle b2;
            // Copies the action's extras so that the puts below do not change the action's own
            // bundle.
            b2 = forgot != null ? new Bundle(forgot) : new Bundle();
            b2.putBoolean("android.support.allowGeneratedReplies", sema);
            builder.setAllowGeneratedReplies(sema);
            // The semantic action is always recorded as 0.
            b2.putInt("android.support.action.semanticAction", (byte) 0);
            // These version gates add up: on an API 31 device the 28, 29 and 31 helpers all run,
            // and the 37 helpers do not.
            int sdk = Build.VERSION.SDK_INT;
            if(sdk >= 28){
                Api28Helper.applyNotificationExtras(builder);
            }
            if(sdk >= 29){
                Api29Helper.apply(builder);
            }
            if(sdk >= 31){
                Api31Helper.applyAction(builder);
            }
            if(sdk >= 37){
                Api37Helper.applyFirst(builder);
                Api37Helper.applySecond(builder);
            }
            b2.putBoolean("android.support.action.showsUserInterface", b.showsUserInterface);
            builder.addExtras(b2);
            ((Notification.Builder)this.primary).addAction(builder.build());
        }
        // The source extras are merged into tertiary. The Bundle handed to setExtras later is
        // a.extras itself, not this copy.
        Bundle bun = a.extras;
        if(bun != null){
            ((Bundle)this.tertiary).putAll(bun);
        }
        ((Notification.Builder)this.primary).setShowWhen(a.showWhen);
        ((Notification.Builder)this.primary).setLocalOnly(a.localOnly);
        ((Notification.Builder)this.primary).setGroup(a.groupKey);
        ((Notification.Builder)this.primary).setSortKey(null);
        ((Notification.Builder)this.primary).setGroupSummary(a.groupSummary);
        ((Notification.Builder)this.primary).setCategory(a.category);
        ((Notification.Builder)this.primary).setColor(0);
        ((Notification.Builder)this.primary).setVisibility(a.visibilityPublic ? Notification.VISIBILITY_PUBLIC : Notification.VISIBILITY_PRIVATE);
        ((Notification.Builder)this.primary).setPublicVersion(null);
        ((Notification.Builder)this.primary).setSound(notif.sound, notif.audioAttributes);
        // Below API 28, the resolved persons list goes first and the plain people strings are
        // appended after it. From API 28 on, only people is added here.
        ArrayList humans = people;
        if(Build.VERSION.SDK_INT < 28){
            ArrayList resolved;
            if(persons == null){
                resolved = null;
            }
            else{
                resolved = new ArrayList<>(persons.size());
                Iterator personIterator = persons.iterator();
                // any entry in this list fails here
                if(personIterator.hasNext()){
                    throw IteratorErrors.unexpectedElement(personIterator);
                }
            }
            if(resolved != null){
                if(humans == null){
                    humans = resolved;
                }
                else{
                    // The IdList is sized to the combined length, so both addAll calls fit without
                    // growing it.
                    IdList merged = new IdList(resolved.size() + humans.size());
                    merged.addAll(resolved);
                    merged.addAll(humans);
                    humans = new ArrayList<>(merged);
                }
            }
        }
        // Each entry is cast to String and added in order; a null or empty list adds nobody.
        if(humans != null && !humans.isEmpty()){
            int humanCount = humans.size();
            for (int h = 0; h < humanCount; h++) {
                ((Notification.Builder)this.primary).addPerson((String) humans.get(h));
            }
        }
        // Invisible actions are written into the "android.car.EXTENSIONS" bundle under
        // "invisible_actions". Each action is a sub-bundle keyed by its index as a string, so
        // three actions give keys "0", "1" and "2".
        if (invisibleActions.size() > 0){
            Bundle bun2 = a.extras;
            if(bun2 == null){
                bun2 = new Bundle();
                a.extras = bun2;
            }
            Bundle bun3 = bun2.getBundle("android.car.EXTENSIONS");
            if (bun3 == null) {
                bun3 = new Bundle();
            }
            // The copy is taken before invisible_actions is written. Both the original, which goes
            // back into a.extras, and the copy, which goes into tertiary, then receive the same
            // wrappedBundle.
            Bundle extendendBundle = new Bundle(bun3);
            Bundle wrappedBundle = new Bundle();
            for (int iPrime = 0; iPrime < invisibleActions.size(); iPrime++) {
                String intIndex = Integer.toString(iPrime);

                ActionCompat thisWrappedAction = (ActionCompat) invisibleActions.get(iPrime);
                Bundle bundledIcon = new Bundle();
                // The icon is stored as an int, and it stays 0 when the action has neither an icon
                // nor an icon resource id.
                int tempIconHolder = 0;
                IconCompat compatibleIcon;
                if (thisWrappedAction.icon == null && thisWrappedAction.iconResId != 0) {
                    compatibleIcon = IconCompat.a(thisWrappedAction.iconResId);
                    thisWrappedAction.icon = compatibleIcon;
                }
                compatibleIcon = thisWrappedAction.icon;
                if (compatibleIcon != null) {
                    tempIconHolder = compatibleIcon.b();
                }
                bundledIcon.putInt("icon", tempIconHolder);
                bundledIcon.putCharSequence("title", thisWrappedAction.title);
                bundledIcon.putParcelable("actionIntent", thisWrappedAction.actionIntent);
                Bundle otherBundle = thisWrappedAction.extras != null ? new Bundle(thisWrappedAction.extras) : new Bundle();
                otherBundle.putBoolean("android.support.allowGeneratedReplies", thisWrappedAction.allowGeneratedReplies);
                bundledIcon.putBundle("extras", otherBundle);
                bundledIcon.putParcelableArray("remoteInputs", null);
                bundledIcon.putBoolean("showsUserInterface", thisWrappedAction.showsUserInterface);
                bundledIcon.putInt("semanticAction", (byte) 0);
                wrappedBundle.putBundle(intIndex, bundledIcon);
            }
            bun3.putBundle("invisible_actions", wrappedBundle);
            extendendBundle.putBundle("invisible_actions", wrappedBundle);
            Bundle bun4 = a.extras;
            if(bun4 == null){
                bun4 = new Bundle();
                a.extras = bun4;
            }
            bun4.putBundle("android.car.EXTENSIONS", bun3);
            ((Bundle)this.tertiary).putBundle("android.car.EXTENSIONS", extendendBundle);
        }
        ((Notification.Builder)this.primary).setExtras(a.extras);
        ((Notification.Builder)this.primary).setRemoteInputHistory((CharSequence[]) null);
        ((Notification.Builder)this.primary).setBadgeIconType(0);
        ((Notification.Builder)this.primary).setSettingsText(null);
        ((Notification.Builder)this.primary).setShortcutId(a.shortcutId);
        ((Notification.Builder)this.primary).setTimeoutAfter(0L);
        ((Notification.Builder)this.primary).setGroupAlertBehavior(a.groupAlertBehavior);
        // When a channel id is set, the per-notification sound, defaults, lights and vibration are
        // cleared; with a channel these alert settings come from the channel.
        if(!TextUtils.isEmpty(a.channelId)){
            ((Notification.Builder)this.primary).setSound(null).setDefaults(0)
                    .setLights(0, 0, 0).setVibrate((long[]) null);
        }
        int sdkLevel = Build.VERSION.SDK_INT;
        // From API 28, a non-empty persons list fails here in the same way as on older versions.
        if(sdkLevel >= 28){
            Iterator personIterator = persons.iterator();
            if(personIterator.hasNext()){
                throw IteratorErrors.unexpectedElement(personIterator);
            }
        }
        if(sdkLevel >= 29){
            Api29Helper.setBadgeIcon((Notification.Builder)this.primary, a.allowSystemActions);
            Api29Helper.applySilent((Notification.Builder)this.primary);
        }
        if(sdkLevel >= 31){
            // The foreground behaviour is passed on only when it is non-zero, and only from API
            // 31.
            byte comparison = a.foregroundBehavior;
            if(comparison != 0){
                Api31Helper.applyForegroundBehavior((Notification.Builder)this.primary,comparison);
            }
        }
        if(sdkLevel >= 36){
            Api36Helper.apply((Notification.Builder)this.primary);
        }
        if(a.silent){
            // GROUP_ALERT_CHILDREN (2) for a summary and GROUP_ALERT_SUMMARY (1) for a child, so
            // this notification itself never alerts under its group.
            int alertBehavior = ((NotificationBuilder) this.secondary).groupSummary ? 2 : 1;
            ((Notification.Builder)this.primary).setVibrate(null);
            ((Notification.Builder)this.primary).setSound(null);
            // Clearing bits 1 and 2 removes DEFAULT_SOUND and DEFAULT_VIBRATE, so defaults of 7
            // become 4. The compound assignment also writes the new value back into
            // notif.defaults.
            int defaults = notif.defaults &= ~3;
            ((Notification.Builder)this.primary).setDefaults(defaults);
            // A notification without a group key is placed in the "silent" group, so the group
            // alert behaviour has a group to apply to.
            if(TextUtils.isEmpty(((NotificationBuilder) this.secondary).groupKey)){
                ((Notification.Builder)this.primary).setGroup("silent");
            }
            ((Notification.Builder)this.primary).setGroupAlertBehavior(alertBehavior);
        }
    }


    /**
     * These accessors need the kind 7 layout. They read and write the state object inside the
     * tertiary StateHolder, so any other holder of that state sees the changes at once.
     */
    public final DrawCanvas getCanvas(){
        return ((StateHolder)this.tertiary).state.canvas;
    }

    public final void setCanvas(DrawCanvas canvas){
        ((StateHolder)this.tertiary).state.canvas = canvas;
    }

    public final LayoutDirection getLayoutDirection(){
        return ((StateHolder)this.tertiary).state.layoutDirection;
    }

    public final void setLayoutDirection(LayoutDirection bb){
        ((StateHolder)this.tertiary).state.layoutDirection = bb;
    }

    public final long getTimestamp(){
        return ((StateHolder)this.tertiary).state.timestamp;
    }

    public final void setTimestamp(long a){
        ((StateHolder)this.tertiary).state.timestamp = a;
    }

    /**
     * Runs the queue first, then cancels the stored future without interrupting a running task.
     * clearScheduledFuture is called only when a future exists, because it requires one.
     */
    public final void cancelAll(){
        ((AsyncQueue)this.tertiary).execute();
        Future leTask = (ScheduledFuture)this.secondary;
        if(leTask != null){
            leTask.cancel(false);
            clearScheduledFuture();
        }
    }

    /**
     * Precondition: a future is stored in secondary. The slot is cleared first, and then this
     * holder must still be registered in the queue's scheduledTasks, or checkState fails.
     */
    public final void clearScheduledFuture(){
        Checks.checkState((ScheduledFuture)this.secondary != null, "Caller should have verified scheduledFuture is non-null.");
        this.secondary = null;
        Checks.checkState(((AsyncQueue)this.tertiary).scheduledTasks.remove(this), "Delayed task not found.");
    }

    /**
     * The network handle stays -1 when no detector exists or no network is active. Otherwise it
     * comes from the active Network, and every observer handle in primary receives the connection
     * type together with that handle through the native call.
     */
    public final void notifyNetworkState(int a){
        AutoDetector detector = (AutoDetector) this.secondary;
        long networkHandle = -1L;
        if(detector != null){
            Network network = detector.connectivity.getActiveNetwork();
            if(network != null){
                AtomicBoolean supported = NetworkSupport.SUPPORTED;
                networkHandle = network.getNetworkHandle();
            }
        }
        ArrayList observers = (ArrayList) this.primary;
        int size = observers.size();
        for (int i = 0; i < size; i++) {
            N.MbPIImnU((Long) observers.get(i), a, networkHandle);
        }
        QueueStore store = (QueueStore) this.tertiary;
        QueueIterator iterator = new QueueIterator(store);
        if(iterator.hasNext()) {
            iterator.next();
            throw null;
        }
    }

    /**
     * Creates the AutoDetector on networkInstance only the first time it is called; later calls
     * only open and close the trace section. On creation, every observer gets the initial
     * connection type, then the metered value, then the subtype.
     */
    public static void setAutoDetectConnectivityState(PlatformAdapter hp){
        MultiPurposeHolder l = MultiPurposeHolder.networkInstance;
        // Calling getClass makes a null networkInstance fail here, before any tracing begins.
        l.getClass();
        ArrayList d = (ArrayList) l.primary;
        Tracer.beginSection("NetworkChangeNotifier.setAutoDetectConnectivityStateInternal");
        try {
            if ((AutoDetector)l.secondary == null) {
                AutoDetector fi = new AutoDetector(new NetworkStateAdapter(l), hp);
                l.secondary = fi;
                Tracer.beginSection("NetworkChangeNotifierAutoDetect.getCurrentNetworkState");
                NetworkState state;
                try {
                    state = fi.initialState;
                } catch (Throwable e) {
                    try {
                        Trace.endSection();
                    } catch (Throwable e1) {
                        e.addSuppressed(e1);
                    }
                    throw e;
                }
                Trace.endSection();
                l.notifyNetworkState(state.getConnectionType());
                // A metered network is sent as 2 and any other as 1.
                int i = state.metered ? 2 : 1;
                int size = d.size();
                for (int i3 = 0; i3 < size; i3++) {
                    N.Mg0W7eRL((Long) d.get(i3), i);
                }
                int a2 = state.getSubtype();
                int size2 = d.size();
                for (int i4 = 0; i4 < size2; i4++) {
                    N.MCEqyWQ0((Long) d.get(i4), a2);
                }
            }
        } catch (Throwable e) {
            try {
                Trace.endSection();
            } catch (Throwable e1) {
                e.addSuppressed(e1);
            }
            throw e;
        }
        Trace.endSection();
    }

    public final void setDensity(Density a) {
        ((StateHolder)this.tertiary).state.density = a;
    }

    /**
     * Works on the entry that o61.I0 picks from list a: its j minus the layout's f. Only a
     * non-positive difference counts, and its magnitude is returned, so j=10, f=30 gives 20 and
     * j=40, f=30 gives 0. An empty list gives 0.
     */
    @Override
    public final int getScrollOffset() {
        if (getLayoutInfo().a.isEmpty()) {
            return 0;
        }
        int offset = ((w35) o61.I0(getLayoutInfo().a)).j + (-getLayoutInfo().f);
        return Math.abs(offset <= 0 ? offset : 0);
    }

    /**
     * Kind 7 reads density from the shared state; every other kind reads field t of the layout
     * info, which must already be set.
     */
    @Override
    public final Density getDensity() {
        switch (this.kind){
            case (byte) 7: return ((StateHolder)this.tertiary).state.density;
        }
        return getLayoutInfo().t;
    }

    /**
     * Replaces the cursor factory in tertiary, so later calls to query go through
     * rawQueryWithFactory with these arguments.
     */
    public final void setArgs(Object... a) {
        this.tertiary = new SqlCursorFactory(a,(byte) 1);
    }

    @Override
    public final int getTotalCount() {
        // The count covers all three lists, q, a and r, which getItemValue and getItemIndex treat
        // as one sequence.
        return getLayoutInfo().q.size() + getLayoutInfo().a.size() + getLayoutInfo().r.size();
    }

    public final boolean hasPendingItems() {
        // True as soon as any one of the three buckets holds an entry.
        return !(((BucketSet) ((BucketHolder) this.primary).items).isEmpty() && ((BucketSet) ((BucketHolder) this.tertiary).items).isEmpty() && ((BucketSet) ((BucketHolder) this.secondary).items).isEmpty());
    }

    public final ListTransform createListTransform() {
        return new ListTransform((List) this.primary,(Response2)this.secondary,this.tertiary);
    }

    /**
     * Counts the rows handed to the consumer, so an empty result returns 0. The cursor is closed
     * on both paths; if closing fails during an error, that failure is attached as suppressed to
     * the original error.
     */
    public final int forEachRow(CursorConsumer eh) {
        Cursor cursor = query();
        int rows = 0;
        try {
            while (cursor.moveToNext()) {
                rows++;
                eh.accept(cursor);
            }
        } catch (Throwable th) {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        cursor.close();
        return rows;
    }

    /**
     * The first entry for a class key wins. Adding the same key again fails with a message that
     * names the class, and the map is left unchanged.
     */
    public final void addEntry(ClassKey u, ObjectFunction ka, ObjectFunction ka1, Metadata na) {
        Map entries = (LinkedHashMap)this.secondary;
        if(!entries.containsKey(u)){
            entries.put(u, new EntryClassProvider(u, ka, ka1, na));
        }
        else {
            ValidationHelper.failArgumentWithValue(BuilderUtil.buildMessage("An `entry` with the same `clazz` has already been added: ", u.getName(), "."));
        }
    }

    /**
     * Synchronized so that concurrent first callers apply the transformer only once and all of
     * them see the cached result. If apply returns null, the next call tries again.
     */
    public final synchronized void initIfNeeded() {
        if((LazyListEntry)this.secondary == null){
            this.secondary = (LazyListEntry)((Transformer)this.primary).apply((AsyncQueue)this.tertiary);
        }
    }

    @Override
    public final Object get() {

        // Kind 26 builds a kind 16 holder with the same slot layout that scheduleJobSchedulerJob
        // casts to; every other kind builds an EventDispatcher. Each call creates a new object and
        // calls every provider again.
        switch ((byte) this.kind){
            case (byte) 26: {
                Context context = (Context) ((ContextInstance) this.primary).instance;
                b47 eventStore = (b47) ((Getter) this.secondary).get();
                SchedulerConfig schedConfig = (SchedulerConfig) ((ConfigProvider) this.tertiary).get();
                return new MultiPurposeHolder(context, eventStore, schedConfig, (byte) 16);
            }
            default: {
                DispatchContext source = (DispatchContext) ((ValueInstance) this.primary).instance;
                DispatchQueue queue = (DispatchQueue) ((Factory) this.secondary).get();
                DispatchSettings settings = (DispatchSettings) ((Factory) this.tertiary).get();
                return new EventDispatcher(source, queue, settings);
            }
        }
    }

    /**
     * The SQL in secondary runs without selection arguments; a factory set through setArgs takes
     * precedence over plain rawQuery.
     */
    public final Cursor query(){
        String sql = (String)this.secondary;
        SqlCursorFactory fact = (SqlCursorFactory)this.tertiary;
        SQLiteDatabase theDb = (SQLiteDatabase)this.primary;
        if(fact != null){
            return theDb.rawQueryWithFactory(fact,sql,null,null);
        }
        else {
            return theDb.rawQuery(sql,null);
        }
    }

    @Override
    public final void onEvent(Bundle bun, String actName) {
        CountDownLatch adviseCount = (CountDownLatch)this.tertiary;
        // Counts down only for the "_ae" name and only while logEvent has a latch in place; at any
        // other time the callback is ignored.
        if (adviseCount != null && "_ae".equals(actName)) {
            adviseCount.countDown();
        }
    }

    @Override
    public final void logEvent(Bundle bundle) {
        // Holding the lock on secondary lets only one call wait at a time, so the latch in
        // tertiary belongs to the current call.
        synchronized (this.secondary) {
            EventLogger logger = EventLogger.INSTANCE;
            logger.debug("Logging event _ae to Firebase Analytics with params " + bundle);
            // The latch is created before the event is sent, so a callback that arrives at once
            // still counts it down.
            this.tertiary = new CountDownLatch(1);
            ((AnalyticsBridge) this.primary).logEvent(bundle);
            logger.debug("Awaiting app exception callback from Analytics...");
            try {
                // Waits at most 500 ms; a timeout is logged as a warning and does not fail the
                // call.
                if (((CountDownLatch) this.tertiary).await(500L, TimeUnit.MILLISECONDS)) {
                    logger.debug("App exception callback received from Analytics listener.");
                } else {
                    logger.warn("Timeout exceeded while awaiting app exception callback from Analytics listener.", null);
                }
            } catch (InterruptedException e) {
                Log.e("FirebaseCrashlytics",
                        "Interrupted while awaiting app exception callback from Analytics listener.", null);
            }
            // Cleared so that later callbacks find no latch and do nothing.
            this.tertiary = null;
        }
    }

    /**
     * Returns -1 for an empty list. Otherwise it takes field a of the entry o61.I0 picks and
     * subtracts the layout's h in long arithmetic, clamping below at 0: a=10, h=2 gives 8, and
     * a=3, h=5 gives 0.
     */
    @Override
    public final int getFirstItemOffset(){
        if(getLayoutInfo().a.isEmpty()){
            return -1;
        }
        long offset = (long) ((w35) o61.I0(getLayoutInfo().a)).a - getLayoutInfo().h;
        return (int) (offset < 0L ? 0L : offset);
    }

    @Override
    public final int getLastItemOffset(){
        // Uses the entry o61.P0 picks: its j plus the layout's b and c, minus g, as a magnitude.
        // For example j=100, b=20, c=0, g=150 gives 30. An empty list gives 0.
        return !getLayoutInfo().a.isEmpty() ?
                Math.abs((((w35) o61.P0(getLayoutInfo().a)).j + getLayoutInfo().b + getLayoutInfo().c) - getLayoutInfo().g) : 0;
    }

    @Override
    public final int getLastVisibleIndex(){
        if(getLayoutInfo().a.isEmpty()){
            return -1;
        }
        // Adds h to field a of the entry o61.P0 picks and caps the sum at itemCount-1. With a=8,
        // h=3 and 10 items, 11 is capped to 9.
        long traceIndex = ((long) ((w35) o61.P0(getLayoutInfo().a)).a) + getLayoutInfo().h;
        long lastIndex = getItemCount() - 1L;
        return (int) (traceIndex > lastIndex ? lastIndex : traceIndex);
    }

    @Override
    public final int getItemSize(int itemIndex){
        // Every index reports the same size, field b of the layout info.
        return getLayoutInfo().b;
    }

    @Override
    public final int getLastIndex() {
        // Returns -1 when nothing is laid out, even if the item count is non-zero.
        if(getLayoutInfo().a.isEmpty()){
            return -1;
        }
        return getItemCount() - 1;
    }

    @Override
    public final int getNumLanes(){
        return cg7.Y(getLayoutInfo());
    }

    @Override
    public final int getIndexForPosition(int itemPosition){
        // Positions and indices are the same here, so the argument comes back unchanged.
        return itemPosition;
    }

    /**
     * True only when the entry has a non-null j and sits in the first or second bucket; the third
     * bucket is never checked.
     */
    public final boolean isExcluded(ListEntry oa) {
        boolean blackHole = oa.j == null;
        boolean exDraconia = ((BucketSet) ((BucketHolder) this.primary).items).contains(oa) || ((BucketSet) ((BucketHolder) this.secondary).items).contains(oa);
        if(!blackHole && exDraconia){
            return true;
        }
        return false;
    }

    /**
     * Routes by phase ordinal. Phase 0 adds to the first and third buckets, and phase 1 to the
     * second and third. Phase 2 adds to the third bucket if j is set and otherwise to the first,
     * and phase 3 does the same with the second. Any other ordinal goes to Branches.unreachable.
     */
    public final void addToBucket(ListEntry oa, Phase f) {
        BucketHolder firstBucket = (BucketHolder) this.primary;
        BucketHolder secondBucket = (BucketHolder) this.secondary;
        BucketHolder thirdBucket = (BucketHolder) this.tertiary;
        int switchTrigger = f.ordinal();
        if (switchTrigger != 0) {
            if (switchTrigger != 1) {
                if (switchTrigger != 2) {
                    if (switchTrigger == 3) {
                        if (oa.j != null) {
                            thirdBucket.add(oa);
                            return;
                        }
                        secondBucket.add(oa);
                        return;
                    }
                    Branches.unreachable();
                    return;
                }
                if (oa.j != null) {
                    thirdBucket.add(oa);
                    return;
                }
                firstBucket.add(oa);
                return;
            }
            secondBucket.add(oa);
            thirdBucket.add(oa);
            return;
        }
        firstBucket.add(oa);
        thirdBucket.add(oa);
    }

    @Override
    public final int getItemCount() {
        // Needs the kind 22 layout; the provider's result must be a Number, or the cast fails.
        return ((Number) ((IntProvider)this.primary).invoke()).intValue();
    }

    @Override
    public final Object getItemValue(int idx) {
        // Indices run through q, then a, then r. With q of size 2 and a of size 3, index 1 reads
        // q[1], index 4 reads a[2] and index 6 reads r[1].
        int headCount = getLayoutInfo().q.size();
        int bodyCount = getLayoutInfo().a.size();
        if (idx < headCount) {
            return ((w35) getLayoutInfo().q.get(idx)).d;
        }
        if (idx >= headCount && idx < headCount + bodyCount) {
            return ((w35) getLayoutInfo().a.get(idx - headCount)).d;
        }
        if (idx >= headCount + bodyCount) {
            return ((w35) getLayoutInfo().r.get((idx - headCount) - bodyCount)).d;
        }
        return UnsetValue.VALUE;
    }

    @Override
    public final int getItemIndex(int registry) {
        int headCount = getLayoutInfo().q.size();
        int bodyCount = getLayoutInfo().a.size();
        // Uses the same q, a, r order as getItemValue but returns each entry's field a instead of
        // d.
        if (registry < headCount) {
            return ((w35) getLayoutInfo().q.get(registry)).a;
        }
        if (registry >= headCount && registry < headCount + bodyCount) {
            return ((w35) getLayoutInfo().a.get(registry - headCount)).a;
        }
        if (registry >= headCount + bodyCount) {
            return ((w35) getLayoutInfo().r.get((registry - headCount) - bodyCount)).a;
        }
        return -1;
    }

    @Override
    public final List getItemsRange(int rangeSize, SuspendFunction2 checker) {
        // The range is taken around the layout's u value and needs the state in tertiary, which
        // fails through throwUninitialized while unset. The result is turned into a list before it
        // is returned.
        long latestVisibleItemIndex = getLayoutInfo().u;
        td4 state = (td4) this.tertiary;
        if (state == null) {
            ComposeUtils.throwUninitialized("state");
            throw null;
        }
        return CollectionUtils.toList(state.a(rangeSize, latestVisibleItemIndex, true, new RangeTask(checker, this, (byte) 7)));
    }

    @Override
    public final boolean hasItems() {
        return !getLayoutInfo().a.isEmpty();
    }

    public final cy5 getLayoutInfo() {
        // Every layout query goes through this check, so all of them fail until secondary holds
        // the layout info.
        cy5 layoutInfo = (cy5) this.secondary;
        if (layoutInfo == null) {
            ComposeUtils.throwUninitialized("layoutInfo");
            throw null;
        }
        return layoutInfo;
    }

    public static final void storeLastUsedTime(Context context) throws AppSetIdException {
        SharedPreferences sharedPreferencesPrefs = getAppSetPrefs(context);
        long currentTimeMillis = System.currentTimeMillis();
        // commit writes synchronously and reports success. On failure the package name is logged
        // and AppSetIdException is thrown, so callers cannot miss a lost write.
        if (sharedPreferencesPrefs.edit().putLong("app_set_id_last_used_time", currentTimeMillis).commit()) {
            return;
        } else {
            String str = "Failed to store app set ID last used time for App ".concat(String.valueOf(context.getPackageName()));
            Log.e("AppSet", str);
            throw new AppSetIdException("Failed to store the app set ID last used time.");
        }
    }

    public static final SharedPreferences getAppSetPrefs(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        return context.getSharedPreferences("app_set_id_storage", 0);
    }

    public static void persistSessionId(FileStore fileStore, String str, String str2) {
        // Does nothing if either argument is null. The marker is an empty file named "aqs." plus
        // the id, placed where fileStore.e resolves it. createNewFile returns false if the file
        // already exists, and that result is ignored.
        if (str == null || str2 == null) {
            return;
        }
        try {
            fileStore.e(str, "aqs." + str2).createNewFile();
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Failed to persist App Quality Sessions session id.", e);
        }
    }

    public final void scheduleJobSchedulerJob(TransportContext transportContext, int i, boolean z) {
        b47 eventStore = (b47) this.secondary;
        Context context = (Context) this.primary;
        ComponentName componentName = new ComponentName(context, JobInfoSchedulerService.class);
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
        // The job id is an Adler32 checksum over the package name, the backend name, the 4-byte
        // priority and the extras if present. The same context always gives the same id, so
        // JobScheduler.schedule replaces any pending job for it.
        Adler32 adler32 = new Adler32();
        adler32.update(context.getPackageName().getBytes(Charset.forName("UTF-8")));
        String str = transportContext.backendName;
        adler32.update(str.getBytes(Charset.forName("UTF-8")));
        UploadPriority priority = transportContext.priority;
        adler32.update(ByteBuffer.allocate(4).putInt(PriorityMapper.toInt(priority)).array());
        byte[] bArr = transportContext.extras;
        if (bArr != null) {
            adler32.update(bArr);
        }
        // The checksum fits in 32 bits, and narrowing it to int can make the id negative, which
        // the platform accepts.
        int value = (int) adler32.getValue();
        // Unless the call is forced, a pending job with this id and an attempt number at least i
        // blocks rescheduling: pending 2 with i=1 returns here, while pending 0 with i=1 goes on
        // to schedule.
        if (!z) {
            Iterator<JobInfo> it = jobScheduler.getAllPendingJobs().iterator();
            while (it.hasNext()) {
                JobInfo next = it.next();
                int i2 = next.getExtras().getInt("attemptNumber");
                if (value == next.getId()) {
                    if (i2 >= i) {
                        Logger.log("JobInfoScheduler", "Upload for context %s is already scheduled. Returning...", transportContext);
                        return;
                    }
                    // Only one job can have this id, so the search stops at the first match.
                    break;
                }
            }
        }
        Cursor cursor = eventStore.f()
                .rawQuery("SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? and priority = ?",
                new String[]{str, String.valueOf(PriorityMapper.toInt(priority))});
        Long nextCallTime;
        try {
            // The backend's next allowed call time is 0 when transport_contexts has no row for it,
            // and the cursor is closed even if reading fails.
            nextCallTime = cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
        } finally {
            cursor.close();
        }
        long backendNextCallTimestamp = nextCallTime;
        boolean z2;
        // The extra flag passed to the latency calculation is true only for a forced call where
        // eventStore.h reports true for this context.
        if (z && (Boolean) eventStore.h(new TransportQuery(eventStore, transportContext, (byte) 0))) {
            z2 = true;
        } else {
            z2 = false;
        }
        SchedulerConfig schedulerConfig = (SchedulerConfig) this.tertiary;
        JobInfo.Builder builder = new JobInfo.Builder(value, componentName);
        UploadPriority jobPriority = transportContext.priority;
        builder.setMinimumLatency(schedulerConfig.a(jobPriority, backendNextCallTimestamp, i, z2));
        Set set = ((ConfigEntry) schedulerConfig.b.get(jobPriority)).flags;
        // Unmetered when the priority's flags require it, and any network otherwise; a job always
        // needs some network.
        if (set.contains(Constraint.NETWORK_UNMETERED)) {
            builder.setRequiredNetworkType(2);
        } else {
            builder.setRequiredNetworkType(1);
        }
        if (set.contains(Constraint.DEVICE_CHARGING)) {
            builder.setRequiresCharging(true);
        }
        if (set.contains(Constraint.DEVICE_IDLE)) {
            builder.setRequiresDeviceIdle(true);
        }
        // The extras carry everything needed to rebuild the context and attempt number; byte
        // extras are Base64 encoded because a PersistableBundle cannot hold a byte array.
        PersistableBundle persistableBundle = new PersistableBundle();
        persistableBundle.putInt("attemptNumber", i);
        persistableBundle.putString("backendName", str);
        persistableBundle.putInt("priority", PriorityMapper.toInt(priority));
        if (bArr != null) {
            persistableBundle.putString("extras", Base64.encodeToString(bArr, 0));
        }
        builder.setExtras(persistableBundle);
        // The latency is computed a second time with the same inputs for the log message.
        Object[] objArr = {transportContext, Integer.valueOf(value), Long.valueOf(((SchedulerConfig) this.tertiary).a(transportContext.priority, backendNextCallTimestamp, i, z2)), nextCallTime, Integer.valueOf(i)};
        // Level 3 is Log.DEBUG, so the message is only formatted when debug logging is enabled for
        // this tag.
        if (Log.isLoggable("TRuntime.JobInfoScheduler", 3)) {
            Log.d("TRuntime.JobInfoScheduler", String.format("Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d", objArr));
        }
        jobScheduler.schedule(builder.build());
    }

    /**
     * Each set bit takes the matching slot from pp instead of the argument: 1 for primary, 2 for
     * secondary, 4 for tertiary. A flag of 5 keeps the given oj1 and copies primary and tertiary
     * from pp. The result is a new kind 2 holder, pp is not changed, and getClass makes a null pp
     * fail.
     */
    public static MultiPurposeHolder copyWith(MultiPurposeHolder pp, ek5 ek1, LayoutState oj1, DrawState pd1, int defaultFlag) {
        if ((defaultFlag & 1) != 0) {
            ek1 = (ek5) pp.primary;
        }
        if ((defaultFlag & 2) != 0) {
            oj1 = (LayoutState) pp.secondary;
        }
        if ((defaultFlag & 4) != 0) {
            pd1 = (DrawState) pp.tertiary;
        }
        pp.getClass();
        return new MultiPurposeHolder(ek1, oj1, pd1, (byte) 2);
    }

    public static MultiPurposeHolder obtainStyled(Context a, AttributeSet b, int[] c, int defaultFlag) {
        // The last argument is the default style attribute and the default style resource is 0.
        // The TypedArray must later be released through recycleTypedArray.
        return new MultiPurposeHolder(a, a.obtainStyledAttributes(b, c, defaultFlag, 0), (byte) 28);
    }

    /**
     * A resource reference is resolved through ColorHelper with the stored context first; the
     * TypedArray's own value is used when the attribute is not a reference or ColorHelper returns
     * null.
     */
    public final ColorStateList getColorStateList(int idx) {
        if (((TypedArray) this.secondary).hasValue(idx)) {
            int resourceId = ((TypedArray) this.secondary).getResourceId(idx, 0);
            if (resourceId != 0) {
                ColorStateList list = ColorHelper.getColorStateList((Context) this.primary, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }
        return ((TypedArray) this.secondary).getColorStateList(idx);
    }

    /**
     * A resource reference is loaded through Buttons.loadDrawable with the stored context;
     * otherwise the TypedArray resolves the value itself.
     */
    public final Drawable getDrawable(int idx) {
        if (((TypedArray) this.secondary).hasValue(idx)) {
            int arbitrary = ((TypedArray) this.secondary).getResourceId(idx, 0);
            if (arbitrary != 0) {
                return Buttons.loadDrawable((Context) this.primary, arbitrary);
            }
        }
        return ((TypedArray) this.secondary).getDrawable(idx);
    }

    /**
     * Only resource references produce a drawable, and inline values give null. The cache read is
     * done while holding the shared manager's lock.
     */
    public final Drawable getThemedDrawable(int idx) {
        if (((TypedArray) this.secondary).hasValue(idx)) {
            int resourceId = ((TypedArray) this.secondary).getResourceId(idx, 0);
            if (resourceId != 0) {
                ResourceManager manager = ResourceManager.getInstance();
                Context context = (Context) this.primary;
                Drawable drawable;
                synchronized (manager) {
                    drawable = manager.cache.getDrawable(context, resourceId, true);
                }
                return drawable;
            }
        }
        return null;
    }

    public final Typeface loadFont(int index, int style, FontCallback callback) {
        // Returns null with no callback when the attribute has no resource id or the context is
        // restricted.
        int fontId = ((TypedArray) this.secondary).getResourceId(index, 0);
        Typeface typeface = null;
        if (fontId != 0) {
            TypedValue value = (TypedValue) this.tertiary;
            // One TypedValue is created on first use and kept in tertiary, so later font loads on
            // this holder reuse it.
            if (value == null) {
                value = new TypedValue();
                this.tertiary = value;
            }
            Context context = (Context) this.primary;
            ThreadLocal threadLocal = ThreadLocalHolder.LOCAL;
            if (!context.isRestricted()) {
                Resources resources = context.getResources();
                resources.getValue(fontId, value, true);
                CharSequence string = value.string;
                if (string == null) {
                    throw new Resources.NotFoundException("Resource \"" + resources.getResourceName(fontId) + "\" ("
                            + Integer.toHexString(fontId) + ") is not a Font: " + value);
                }
                String path = string.toString();
                // Only paths under "res/" are loaded; anything else reports -3 to the callback and
                // returns null.
                if (!path.startsWith("res/")) {
                    callback.a(-3);
                } else {
                    int assetCookie = value.assetCookie;
                    TypefaceCache cache = TypefaceCompat.b;
                    // The cache key combines resources, id, path, asset cookie and style. On a
                    // hit, the callback is posted to the main looper and the cached typeface is
                    // also returned at once.
                    Typeface cached = (Typeface) cache.get(TypefaceCompat.b(resources, fontId, path, assetCookie, style));
                    if (cached != null) {
                        new Handler(Looper.getMainLooper()).post(new OpcodeRunnable(callback, cached, (byte) 14));
                        typeface = cached;
                    } else {
                        try {
                            // An XML path is parsed as a font family and handed to
                            // TypefaceCompat.a. A missing family tag, a parse error or a read
                            // error reports -3 and returns null.
                            if (path.toLowerCase().endsWith(".xml")) {
                                c73 family = SerialUtils.parseFontFamily(resources.getXml(fontId), resources);
                                if (family == null) {
                                    Log.e("ResourcesCompat", "Failed to find font-family tag");
                                    callback.a(-3);
                                    return typeface;
                                }
                                return TypefaceCompat.a(context, family, resources, fontId, path, value.assetCookie, style, callback, true);
                            }
                            int cookie = value.assetCookie;
                            // A single font file is loaded directly. On success it is cached under
                            // the same key form as the lookup above and the callback is posted; on
                            // failure the callback gets -3 and null is returned.
                            Typeface loaded = TypefaceCompat.a.d(context, resources, fontId, path);
                            if (loaded != null) {
                                cache.put(TypefaceCompat.b(resources, fontId, path, cookie, style), loaded);
                                new Handler(Looper.getMainLooper()).post(new OpcodeRunnable(callback, loaded, (byte) 14));
                            } else {
                                callback.a(-3);
                            }
                            return loaded;
                        } catch (XmlPullParserException e) {
                            Log.e("ResourcesCompat", "Failed to parse xml resource ".concat(path), e);
                        } catch (IOException e) {
                            Log.e("ResourcesCompat", "Failed to read xml resource ".concat(path), e);
                        }
                        callback.a(-3);
                    }
                }
                return typeface;
            }
        }
        return null;
    }

    /**
     * After recycling, the TypedArray must not be used, so every attribute getter on this holder
     * fails from then on.
     */
    public final void recycleTypedArray() {
        ((TypedArray) this.secondary).recycle();
    }
}
