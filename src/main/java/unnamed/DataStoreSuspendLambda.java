/*
 * Packs eight unrelated three-argument suspend lambdas into one class, chosen by the tag byte.
 * invoke casts its arguments and builds a fresh instance with the same tag and the given
 * continuation. It stores the arguments in firstArg and secondArg and runs invokeSuspend on that
 * instance at once, which reads the fields back and computes the branch result. Tags 4, 5 and 7
 * instead carry an object captured at construction in secondArg into each fresh instance, so only
 * firstArg holds a call argument for them. Every branch passes the resume value to zg.g0 before
 * doing its work.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DataStoreSuspendLambda extends SuspendLambda2 implements ComposableFunction3 {
    /**
     * Branch selector shared by invoke and invokeSuspend; values 0 to 6 have their own cases and
     * any other value takes the plan-loading default.
     */
    public final byte $default$tag;
    public Object firstArg;
    /**
     * Holds the second call argument for tags 0, 1, 2, 3 and 6, but the captured file source or
     * plan repository for tags 4, 5 and 7.
     */
    public Object secondArg;

    public DataStoreSuspendLambda(int i, Continuation continuation2, byte b) {
        super(i, continuation2);
        this.$default$tag = b;
    }

    /**
     * Always declares arity 3 and keeps the captured object; in the shown code this creates the
     * tag 4, 5 and 7 instances.
     */
    public DataStoreSuspendLambda(byte b, Continuation continuation2, Object obj) {
        super(3, continuation2);
        this.$default$tag = b;
        this.secondArg = obj;
    }

    @Override // unnamed.ComposableFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.$default$tag) {
            case 0:
                gp3 callData = (gp3) obj;
                BodySource bodySource = (BodySource) obj2;
                Continuation continuation2 = (Continuation) obj3;
                DataStoreSuspendLambda dataStoreSuspendLambda = new DataStoreSuspendLambda(3, continuation2, (byte) 0);
                dataStoreSuspendLambda.firstArg = callData;
                dataStoreSuspendLambda.secondArg = bodySource;
                return dataStoreSuspendLambda.invokeSuspend(Unit.INSTANCE);
            case 1:
                ChapterList chapterList = (ChapterList) obj;
                ThemeVariant themeVariant = (ThemeVariant) obj2;
                Continuation continuation22 = (Continuation) obj3;
                DataStoreSuspendLambda dataStoreSuspendLambda2 = new DataStoreSuspendLambda(3, continuation22, (byte) 1);
                dataStoreSuspendLambda2.firstArg = chapterList;
                dataStoreSuspendLambda2.secondArg = themeVariant;
                return dataStoreSuspendLambda2.invokeSuspend(Unit.INSTANCE);
            case 2:
                Boolean bool = (Boolean) obj;
                AccessGrant accessGrant = (AccessGrant) obj2;
                Continuation continuation23 = (Continuation) obj3;
                DataStoreSuspendLambda dataStoreSuspendLambda3 = new DataStoreSuspendLambda(3, continuation23, (byte) 2);
                dataStoreSuspendLambda3.firstArg = bool;
                dataStoreSuspendLambda3.secondArg = accessGrant;
                return dataStoreSuspendLambda3.invokeSuspend(Unit.INSTANCE);
            case 3:
                ContentState contentState = (ContentState) obj;
                ContentAccess contentAccess = (ContentAccess) obj2;
                Continuation continuation24 = (Continuation) obj3;
                DataStoreSuspendLambda dataStoreSuspendLambda4 = new DataStoreSuspendLambda(3, continuation24, (byte) 3);
                dataStoreSuspendLambda4.firstArg = contentState;
                dataStoreSuspendLambda4.secondArg = contentAccess;
                return dataStoreSuspendLambda4.invokeSuspend(Unit.INSTANCE);
            case 4:
                FlowCollector2 flowCollector2 = (FlowCollector2) obj;
                Throwable th = (Throwable) obj2;
                // The flow collector is not stored: the throwable goes to firstArg, the result of
                // invokeSuspend is dropped and Unit is returned.
                DataStoreSuspendLambda dataStoreSuspendLambda5 = new DataStoreSuspendLambda((byte) 4, (Continuation) obj3, (FileSource) this.secondArg);
                dataStoreSuspendLambda5.firstArg = th;
                dataStoreSuspendLambda5.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                FlowCollector2 flowCollector22 = (FlowCollector2) obj;
                DataStoreSuspendLambda dataStoreSuspendLambda6 = new DataStoreSuspendLambda((byte) 5, (Continuation) obj3, (FileSource) this.secondArg);
                // For tag 5 the second argument is the element to send, kept untyped in firstArg.
                dataStoreSuspendLambda6.firstArg = obj2;
                return dataStoreSuspendLambda6.invokeSuspend(Unit.INSTANCE);
            case 6:
                SharedPrefsSource sharedPrefsSource = (SharedPrefsSource) obj;
                ImageResult imageResult = (ImageResult) obj2;
                Continuation continuation25 = (Continuation) obj3;
                DataStoreSuspendLambda dataStoreSuspendLambda7 = new DataStoreSuspendLambda(3, continuation25, (byte) 6);
                dataStoreSuspendLambda7.firstArg = sharedPrefsSource;
                dataStoreSuspendLambda7.secondArg = imageResult;
                return dataStoreSuspendLambda7.invokeSuspend(Unit.INSTANCE);
            default:
                PlanQuery planQuery = (PlanQuery) obj;
                ((Number) obj2).intValue();
                // The number argument is unboxed but not kept; only the query travels to the new
                // instance.
                DataStoreSuspendLambda dataStoreSuspendLambda8 = new DataStoreSuspendLambda((byte) 7, (Continuation) obj3, (PlanRepository) this.secondArg);
                dataStoreSuspendLambda8.firstArg = planQuery;
                return dataStoreSuspendLambda8.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.$default$tag) {
            case 0:
                gp3 callData = (gp3) this.firstArg;
                BodySource bodySource = (BodySource) this.secondArg;
                zg.g0(obj);
                // Looks up the channel under ChannelAttributes.CHANNEL in the call data's
                // attributes; when it is absent, no body is built and the lambda returns null.
                BodyChannel bodyChannel = (BodyChannel) callData.f.d(ChannelAttributes.CHANNEL);
                if (bodyChannel == null) {
                    return null;
                }
                return new StreamedBody(bodySource, callData.e, bodyChannel);
            case 1:
                ChapterList chapterList = (ChapterList) this.firstArg;
                ThemeVariant themeVariant = (ThemeVariant) this.secondArg;
                zg.g0(obj);
                // For DESC the item order is kept and only the variant changes; for any other
                // variant the items are reversed into an immutable list, so the copy lists them
                // back to front.
                return themeVariant == ThemeVariant.DESC ? ChapterList.copy(chapterList, null, themeVariant, false, null, false, 119) : ChapterList.copy(chapterList, ModifierFactory.toImmutableList((Iterable) ListUtils2.reversed(chapterList.items)), themeVariant, false, null, false, 118);
            case 2:
                Boolean bool = (Boolean) this.firstArg;
                AccessGrant accessGrant = (AccessGrant) this.secondArg;
                zg.g0(obj);
                // Comparing against TRUE with areEqual makes a null flag count as false, so the
                // first ContentAccess argument is true only for an explicit true.
                return new ContentAccess(ComposeUtils.areEqual(bool, Boolean.TRUE), accessGrant);
            case 3:
                ContentState contentState = (ContentState) this.firstArg;
                ContentAccess contentAccess = (ContentAccess) this.secondArg;
                zg.g0(obj);
                // Copies the state with the new ContentAccess as its only argument that is neither
                // null nor false.
                return ContentState.copy(contentState, null, null, null, null, null, false, false, contentAccess, 383);
            case 4:
                Throwable th = (Throwable) this.firstArg;
                zg.g0(obj);
                ((FileSourceImpl) ((FileSource) this.secondArg)).fail(th);
                return Unit.INSTANCE;
            case 5:
                Object obj2 = this.firstArg;
                zg.g0(obj);
                // Answers true when the captured source's channel accepts the element, and false
                // when offer returns a FailedResult.
                return Boolean.valueOf(!(((FileSourceImpl) ((FileSource) this.secondArg)).channel.offer(obj2) instanceof FailedResult));
            case 6:
                SharedPrefsSource sharedPrefsSource = (SharedPrefsSource) this.firstArg;
                ImageResult imageResult = (ImageResult) this.secondArg;
                zg.g0(obj);
                // Copies shared preferences entries whose keys are not yet present
                Set set = (Set) imageResult.asMap().keySet();
                // Names of the keys the preferences already hold, used below to keep existing
                // values from being overwritten.
                ArrayList<String> arrayList = new ArrayList(CollectionUtils.sizeOrDefault(set, 10));
                Iterator it = set.iterator();
                while (it.hasNext()) {
                    arrayList.add(((ConfigKey) it.next()).name);
                }
                // First pass keeps the shared-preferences entries named in keysToMigrate, in the
                // iteration order of getAll, which each LinkedHashMap preserves.
                Map<String, ?> all = sharedPrefsSource.preferences.getAll();
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                for (Map.Entry<String, ?> entry : all.entrySet()) {
                    Set set2 = sharedPrefsSource.keysToMigrate;
                    // A missing key set means every key is taken
                    if (set2 == null || set2.contains(entry.getKey())) {
                        linkedHashMap.put(entry.getKey(), entry.getValue());
                    }
                }
                // Second pass maps entries one to one into a map sized through MapUtils.capacity,
                // and only Set values are rebuilt through ListUtils2.toSet.
                LinkedHashMap linkedHashMap2 = new LinkedHashMap(MapUtils.capacity(linkedHashMap.size()));
                for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                    Object key = entry2.getKey();
                    Object value = entry2.getValue();
                    if (value instanceof Set) {
                        value = ListUtils2.toSet((Iterable) value);
                    }
                    linkedHashMap2.put(key, value);
                }
                // Third pass drops keys the preferences already hold, so stored values win: with a
                // stored key theme and shared entries theme and lang, only lang goes on. Each
                // contains check scans the whole name list.
                LinkedHashMap linkedHashMap3 = new LinkedHashMap();
                for (Map.Entry entry3 : (Set<Map.Entry>) linkedHashMap2.entrySet()) {
                    if (!arrayList.contains((String) entry3.getKey())) {
                        linkedHashMap3.put(entry3.getKey(), entry3.getValue());
                    }
                }
                // Writes into a mutable form of the preferences and returns it converted back
                // through toPreferences.
                ImageResult mutable = imageResult.toMutable();
                for (Map.Entry entry4 : (Set<Map.Entry>) linkedHashMap3.entrySet()) {
                    String str = (String) entry4.getKey();
                    Object value2 = entry4.getValue();
                    // Only Boolean, Float, Integer, Long, String and Set values are written; an
                    // entry of any other type is left out silently.
                    if (value2 instanceof Boolean) {
                        mutable.set(new ConfigKey(str), value2);
                    } else if (value2 instanceof Float) {
                        mutable.set(new ConfigKey(str), value2);
                    } else if (value2 instanceof Integer) {
                        mutable.set(new ConfigKey(str), value2);
                    } else if (value2 instanceof Long) {
                        mutable.set(new ConfigKey(str), value2);
                    } else if (value2 instanceof String) {
                        mutable.set(new ConfigKey(str), value2);
                    } else if (value2 instanceof Set) {
                        mutable.set(new ConfigKey(str), (Set) value2);
                    }
                }
                return mutable.toPreferences();
            default:
                PlanQuery planQuery = (PlanQuery) this.firstArg;
                zg.g0(obj);
                // Tag 7 and any unlisted tag load the query from the captured repository.
                return ((PlanRepository) this.secondArg).load(planQuery);
        }
    }
}
