/*
 * Packs many small no-argument actions into one ia3. invoke switches on descriptorKind and casts
 * first and second to the types that branch needs. Callers must pair each kind with matching
 * argument types, or the casts throw ClassCastException. Many branches return s19.a, while others
 * return a boolean, float, file, message text, shared instance or null.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import android.content.Context;
import android.content.res.Resources;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class TaggedInvoker implements ia3 {
	public final Object first;

	public final Object second;

	public final byte descriptorKind;

	public TaggedInvoker(Object first, Object second, byte descriptorKind) {
		this.descriptorKind = descriptorKind;
		this.first = first;
		this.second = second;
	}

	/**
	 * Kind 4 shortcut: the arguments are stored swapped, with the mz4 in first and the my5 in
	 * second, as branch 4 reads them.
	 */
	public TaggedInvoker(my5 argument1, mz4 argument2) {
		this.descriptorKind = 4;
		this.second = argument1;
		this.first = argument2;
	}

	@Override
	public final Object invoke() {
		byte kind = this.descriptorKind;
		float weight = 0.0F;
		int nightMode = 2;
		boolean flag = true;
		mh5 selection = null;
		Object result = null;
		int index = 0;
		switch (kind) {
			case 0: {
				mz4 state = (mz4) this.first;
				vv5 entry = (vv5) this.second;
				// Marks the entry's gd5.x key as FAILED in the state's map, overwriting any
				// earlier value.
				state.a.put(gd5.x(entry), m26.FAILED);
				return s19.a;
			}
			case 1: {
				my5 screen = (my5) this.first;
				String key = (String) this.second;
				List entries = screen.m().a;
				int size = entries.size();
				int position = 0;
				// Returns true as soon as an entry's d equals the key, and false after scanning
				// every entry or when the list is empty.
				while (true) {
					if (position < size) {
						if (!((w35) entries.get(position)).d.equals(key)) {
							position++;
							continue;
						}
					} else {
						flag = false;
					}
					return flag;
				}
			}
			case 2: {
				my5 screen = (my5) this.first;
				tv5 entry = (tv5) this.second;
				hk7 current = JsonUtils.B0(screen);
				ek7 match;
				if (current instanceof ek7) {
					match = (ek7) current;
				} else {
					match = null;
				}
				// When the current value is not an ek7, null is compared with the entry's key.
				return ObjectsUtil.areEqual(match != null ? match.b : result, gd5.x(entry));
			}
			case 3: {
				my5 screen = (my5) this.first;
				ju3 value = (ju3) ((MutableState) this.second).getValue();
				List entries = screen.m().a;
				HashSet keys = new HashSet<>();
				for (vv5 entry : (Iterable<vv5>) value) {
					String key = gd5.x(entry);
					// A key is kept only for entries that are not tv5 and that gm9.y accepts
					// against the screen's entries. The Pair returns the original value together
					// with the kept keys.
					if (entry instanceof tv5 || !gm9.y(value, key, new sw(entries, (byte) 15))) {
						key = null;
					}
					if (key != null) {
						keys.add(key);
					}
				}
				return new Pair(value, keys);
			}
			case 4: {
				my5 screen = (my5) this.second;
				mz4 state = (mz4) this.first;
				// Returns null when screen.k.a() is true, otherwise the state's a().
				return !screen.k.a() ? state.a() : result;
			}
			case 5: {
				tm7 sheetState = (tm7) this.first;
				zk1 scope = (zk1) this.second;
				// The launch happens only when invoking with PartiallyExpanded yields true, and
				// the branch returns TRUE either way.
				if ((Boolean) ((ka3) sheetState.d.d).invoke(vm7.PartiallyExpanded)) {
					uo1.C(scope, null, null, new z9(sheetState, null, (byte) 8), 3);
				}
				return Boolean.TRUE;
			}
			case 6: {
				vu theme = (vu) this.first;
				sk8 mode = ((v85) (b95) this.second).a;
				theme.getClass();
				mode.getClass();
				lv.a.setValue(mode);
				// Ordinal 0 maps to -1, ordinal 1 maps to 1, and ordinal 2 keeps the initial 2.
				// Any other ordinal calls bn9.i() and returns null before jr.n is reached.
				int ordinal = mode.ordinal();
				if (ordinal != 0) {
					if (ordinal != 1) {
						if (ordinal != 2) {
							bn9.i();
							return result;
						}
					} else {
						nightMode = 1;
					}
				} else {
					nightMode = -1;
				}
				jr.n(nightMode);
				Resources resources = theme.a.getResources();
				resources.getClass();
				// The flag passed to mode.a is true only when uiMode masked with 0x30 equals 32.
				result = mode.a((resources.getConfiguration().uiMode & 0x30) != 32 ? false : flag);
				return result;
			}
			case 7: {
				o77 tracker = (o77) this.first;
				ia3 action = (ia3) this.second;
				// Invokes the action once for each item of a beyond the size of c. Sizes 5 and 3
				// run it twice, and a zero or negative difference runs nothing.
				int missing = tracker.a.size() - tracker.c.a().size();
				for (; index < missing; index++) {
					action.invoke();
				}
				return s19.a;
			}
			case 8: {
				c31 gate = (c31) this.first;
				ys6 publishCallback = (ys6) this.second;
				// The callback fires only when the value in gate.d reads zero.
				if (((pz) gate.d).get() == 0) {
					publishCallback.invoke();
				}
				return s19.a;
			}
			case 9: {
				nu6 counter = (nu6) this.first;
				hm5 field = (hm5) this.second;
				// For example, counter.c of 3 gives text starting Only found 3 digits in a row.
				return "Only found " + counter.c + " digits in a row, but need to parse " + field.b();
			}
			case 10: {
				String name = (String) this.first;
				tk2 route = (tk2) this.second;
				return JsonUtils.A(name, j28.s, new if7[0], new dc4(route, (byte) 18));
			}
			case 11: {
				((ka3) this.first).invoke((kq8) this.second);
				return s19.a;
			}
			case 12: {
				b49 value = (b49) this.first;
				((ka3) ((MutableState) this.second).getValue()).invoke(value);
				return s19.a;
			}
			case 13: {
				o42 cache = (o42) this.first;
				String key = (String) this.second;
				vr2 journal = cache.a;
				File file;
				// All lookup and cleanup run under the journal's lock, so the record, the file
				// check and the size bookkeeping change together.
				synchronized (journal) {
					o42.a(key);
					gt6 record = cache.a.c(key);
					if (record != null) {
						b87 directory = cache.c;
						String fileName = record.b;
						File root = (File) directory.d;
						file = new File(root, fileName);
						// A record whose file is gone is removed, and its size d is subtracted
						// from the total c. l() runs in both outcomes.
						if (!file.exists()) {
							vr2 entries = cache.a;
							gt6 removed = (gt6) ((HashMap) entries.g).remove(key);
							if (removed != null) {
								entries.c -= removed.d;
							}
							file = null;
						}
						cache.a.l();
					} else {
						cache.d.a("[-] No requested file with key %s in cache", key);
						file = null;
					}
				}
				// Returns the file only if it still exists and is readable after the lock is
				// released, otherwise null.
				return file != null && file.exists() && file.canRead() ? file : result;
			}
			case 14:
				((nb1) this.first).d = (ya3) this.second;
				return s19.a;
			case 15:
				// The file name is a with .preferences_pb appended, so settings becomes
				// settings.preferences_pb.
				return c13.o((Context) this.first, ((gb6) this.second).a.concat(".preferences_pb"));
			case 16: {
				Context context = (Context) this.first;
				gd6 config = (gd6) this.second;
				yi3 lock = ki0.q;
				my1 dispatcher = b52.a;
				as0 scope = p61.a(qx1.f);
				config.m.getClass();
				config.m.getClass();
				String[] products = {"premium.subscribe"};
				ki0 instance = ki0.s;
				// Double-checked creation under the lock: the first caller builds the ki0 with its
				// context and the single product id. Later callers get that same instance, and
				// their arguments are ignored.
				if (instance == null) {
					synchronized (lock) {
						instance = ki0.s;
						if (instance == null) {
							instance = new ki0(context, scope, products);
							ki0.s = instance;
						}
					}
				}
				return instance;
			}
			case 17: {
				sh3 zoomable = (sh3) this.first;
				State state = (MutableState) this.second;
				((a76) zoomable).a(0);
				((ka3) state.getValue()).invoke(zl6.a);
				return s19.a;
			}
			case 18: {
				ba8 pager = (ba8) this.first;
				int ordinal = ((kh5) this.second).ordinal();
				rf2 position = pager.a();
				float progress = gz8.P(0.2F, 0.8F, position.b);
				// For example, progress 0.3 gives 0.7 to the page at position.a and 0.3 to the
				// page at position.c. Any other page gets 0.
				if (ordinal == position.a) {
					weight = 1.0F - progress;
				} else if (ordinal == position.c) {
					weight = progress;
				}
				return weight;
			}
			case 19: {
				px5 state = (px5) this.first;
				uw5 value = (uw5) ((MutableState) this.second).getValue();
				if (value != null && (Boolean) value.b.invoke()) {
					cx5 offset = state.b();
					xv5 info = state.a();
					if (info != null) {
						float extent = info.c;
						// Null is returned when the value is missing, its predicate b is false,
						// info is null or the extent is not positive, which also keeps the
						// division from using zero.
						if (!(extent <= 0.0F)) {
							result = il0.w(-offset.c / offset.a / extent, 0.0F, 1.0F);
						}
					}
				}
				return result;
			}
			case 20: {
				in6 holder = (in6) this.first;
				ka3 listener = (ka3) this.second;
				// Clears the holder only when it still holds this same listener, so a newer
				// listener stays in place.
				if (holder.a == listener) {
					holder.a = null;
				}
				return s19.a;
			}
			case 21:
				((ka3) this.first).invoke((b49) this.second);
				return s19.a;
			case 22: {
				t64 dispatcher = (t64) this.first;
				ReaderViewModel viewModel = (ReaderViewModel) this.second;
				ka3 dispatch = (ka3) dispatcher;
				// rl6 and cm6 are always dispatched first. vl6 with the failing position follows
				// only when there is an error, a position and no pages.
				dispatch.invoke(rl6.a);
				dispatch.invoke(cm6.a);
				ReaderUiState state = (ReaderUiState) viewModel.uiStateFlow.c.getValue();
				Integer exceptionPosition = state.exceptionPosition;
				if (state.error != null && exceptionPosition != null && state.pages.isEmpty()) {
					int intValue = exceptionPosition;
					dispatch.invoke(new vl6(intValue));
				}
				return s19.a;
			}
			case 23: {
				ka3 dispatch = (ka3) this.first;
				int intValue = (Integer) this.second;
				dispatch.invoke(new vl6(intValue));
				return s19.a;
			}
			case 24:
				((ka3) this.first).invoke((pp6) this.second);
				return s19.a;
			case 25: {
				ReaderViewModel viewModel = (ReaderViewModel) this.first;
				mh5 target = (mh5) this.second;
				int flags = ReaderViewModel.J;
				nh5 tracker = viewModel.y;
				ex5 layout = viewModel.x;
				tracker.getClass();
				layout.getClass();
				int pageIndex = target.b;
				int group = target.c;
				// A selection is made only when the target's group equals the tracker's e and no
				// selection is held in d.
				if (group == tracker.e && tracker.d == null) {
					Iterator iterator = ox.E0(new uv5[]{layout.d(), layout.b()}).iterator();
					Object candidate;
					do {
						if (!iterator.hasNext()) {
							candidate = null;
							break;
						}
						candidate = iterator.next();
					} while (!gd5.x((uv5) candidate).equals(gd5.x(target.a)));
					uv5 spread = (uv5) candidate;
					if (spread != null) {
						Iterator pageIterator = ((Iterable) p61.V(new uk6[]{spread.b, spread.a})).iterator();
						Object page;
						do {
							if (!pageIterator.hasNext()) {
								page = null;
								break;
							}
							page = pageIterator.next();
						} while (((uk6) page).a != pageIndex);
						uk6 match = (uk6) page;
						// A page whose b is set is not selected. Otherwise the selection is stored
						// in tracker.d before u receives it.
						if (match != null && !match.b) {
							selection = new mh5(spread, pageIndex, group);
							result = selection;
							tracker.d = selection;
						}
					}
				}
				if (result != null) {
					viewModel.u(selection);
				}
				return s19.a;
			}
			case 26: {
				ue5 set = (ue5) this.first;
				vc1 consumer = (vc1) this.second;
				Object[] elements = set.b;
				// Each long in metadata holds one byte per slot for eight slots, and slot k of
				// group g sits at elements[g*8 + k].
				long[] metadata = set.a;
				int lastGroup = metadata.length - 2;
				// Walks the packed control words and visits every occupied slot
				if (lastGroup >= 0) {
					int group = 0;
					while (true) {
						long word = metadata[group];
						// A group is skipped only when each of its bytes has bit 7 set and bit 0
						// clear. Otherwise, slots whose byte is below 128 are passed to the
						// consumer.
						if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
							// This yields 8 for groups before lastGroup and 7 for lastGroup
							// itself, since ~0 >>> 31 is 1. A group shorter than 8 ends the walk.
							int slots = 8 - (~(group - lastGroup) >>> 31);
							for (int slot = 0; slot < slots; slot++) {
								if ((0xffL & word) < 128L) {
									consumer.A(elements[(group << 3) + slot]);
								}
								word >>= 8;
							}
							if (slots != 8) {
								break;
							}
						}
						if (group == lastGroup) {
							break;
						}
						group++;
					}
				}
				return s19.a;
			}
			case 27: {
				ox6 form = (ox6) this.first;
				ka3 onSubmit = (ka3) this.second;
				zz5 firstState = form.b;
				zz5 invalidState = form.d;
				boolean booleanValue = (Boolean) firstState.getValue();
				boolean booleanValue1 = (Boolean) form.a.getValue();
				boolean booleanValue2 = (Boolean) form.c.getValue();
				String text = form.e.u().e.toString();
				String text1 = form.f.u().e.toString();
				kv4 values = new kv4(booleanValue, booleanValue1, booleanValue2, text, text1);
				// The form is invalid only when a is true and the text either satisfies r18.B0 or
				// equals 0. In that case onSubmit is not called.
				invalidState.setValue(!booleanValue1 || !r18.B0(text) && !ObjectsUtil.areEqual(text, "0") ? false : flag);
				if (!(Boolean) invalidState.getValue()) {
					onSubmit.invoke(values);
				}
				return s19.a;
			}
			case 28: {
				String name = (String) this.first;
				ga7 callback = (ga7) this.second;
				return JsonUtils.A(name, x96.q, new if7[0], new fa7(callback, (byte) 0));
			}
			// Any other kind stores yf1.s of the ub7 and v56.a into the pu6's c.
			default:
				((pu6) this.first).c = yf1.s((ub7) this.second, v56.a);
				return s19.a;
		}
	}
}
