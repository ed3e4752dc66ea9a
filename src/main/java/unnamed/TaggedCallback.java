/*
 * Adapts one single-argument callback to many call sites: the type byte fixed at construction
 * selects how invoke casts the incoming value and which event object wraps it before it is passed
 * on. Most tags forward a new event and return the Unit value s19.a. Tag 15 returns the callback's
 * own result after updating rr7.d under a lock on rr7.c, and tag 25 passes a Long through
 * unchanged and returns whatever the callback returns. Any other tag turns a possibly null Uri
 * into a possibly null string.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

public final class TaggedCallback implements ka3 {
    public final ka3 callback;
    public final byte type;

    public TaggedCallback(ka3 objectFunction, byte type) {
        this.type = type;
        this.callback = objectFunction;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.type;
        // obj2 stays null unless the default branch receives a non-null Uri.
        String obj2 = null;
        ka3 objectFunction = this.callback;
        // Tags above 25 and negative tags all fall to the default branch, so a value that is
        // neither null nor a Uri fails there with ClassCastException.
        switch (b) {
            case 0:
                SettingsEvent event = (SettingsEvent) obj;
                // The getClass call rejects null with NullPointerException before the event is
                // built; the other object-typed tags below repeat this step.
                event.getClass();
                objectFunction.invoke(new SettingsEventReceived(event));
                return s19.a;
            case 1:
                SessionState sessionState = (SessionState) obj;
                sessionState.getClass();
                objectFunction.invoke(new SessionStateChanged(sessionState));
                return s19.a;
            case 2:
                // mn5 is not null-checked here; reading its field throws on a null value instead.
                mn5 offset = (mn5) obj;
                objectFunction.invoke(new OffsetChanged(offset.a));
                return s19.a;
            case 3:
                // Boxed values are unboxed before wrapping, so null input fails at the unboxing,
                // as it does for tags 7 to 10, 12, 13, 17 and 23.
                objectFunction.invoke(new IndexChanged(((Integer) obj).intValue()));
                return s19.a;
            case 4:
                PageImage pageImage = (PageImage) obj;
                pageImage.getClass();
                objectFunction.invoke(new MoveToPage(pageImage));
                return s19.a;
            case 5:
                ReaderTarget readerTarget = (ReaderTarget) obj;
                readerTarget.getClass();
                objectFunction.invoke(new ReaderTargetSelected(readerTarget));
                return s19.a;
            case 6:
                ReaderOption option = (ReaderOption) obj;
                option.getClass();
                objectFunction.invoke(new ReaderOptionSelected(option));
                return s19.a;
            case 7:
                this.callback.invoke(new SwitchChanged(((Boolean) obj).booleanValue()));
                return s19.a;
            case 8:
                this.callback.invoke(new CheckChanged(((Boolean) obj).booleanValue()));
                return s19.a;
            case 9:
                this.callback.invoke(new FlagChanged(((Boolean) obj).booleanValue()));
                return s19.a;
            case 10:
                this.callback.invoke(new ToggleChanged(((Boolean) obj).booleanValue()));
                return s19.a;
            case 11:
                ReaderOption option2 = (ReaderOption) obj;
                option2.getClass();
                objectFunction.invoke(new ReaderOptionChanged(option2));
                return s19.a;
            case 12:
                this.callback.invoke(new OptionEnabledChanged(((Boolean) obj).booleanValue()));
                return s19.a;
            case 13:
                this.callback.invoke(new SettingEnabledChanged(((Boolean) obj).booleanValue()));
                return s19.a;
            case 14:
                SqlStatement statement = (SqlStatement) obj;
                statement.getClass();
                objectFunction.invoke(new StatementSubmitted(statement));
                return s19.a;
            case 15:
                // The callback receives the qr7 value itself, and its result, cast to lr7, is what
                // this tag returns instead of s19.a.
                lr7 snapshot = (lr7) objectFunction.invoke((qr7) obj);
                // rr7.d is replaced by the result of e applied to snapshot.g(). Holding rr7.c
                // makes the read and the write one step for any code that also locks rr7.c.
                synchronized (rr7.c) {
                    rr7.d = rr7.d.e(snapshot.g());
                }
                return snapshot;
            case 16:
                ChapterRef chapterRef = (ChapterRef) obj;
                chapterRef.getClass();
                objectFunction.invoke(new ChapterRefSelected(chapterRef));
                return s19.a;
            case 17:
                objectFunction.invoke(new IdSelected(((Long) obj).longValue()));
                return s19.a;
            case 18:
                String str = (String) obj;
                str.getClass();
                objectFunction.invoke(new QueryChanged(str));
                return s19.a;
            case 19:
                ReadingStatus readingStatus = (ReadingStatus) obj;
                readingStatus.getClass();
                objectFunction.invoke(new StatusClicked(readingStatus));
                return s19.a;
            case 20:
                List filters = (List) obj;
                filters.getClass();
                objectFunction.invoke(new FiltersChanged(filters));
                return s19.a;
            case 21:
                ReadingStatus readingStatus2 = (ReadingStatus) obj;
                readingStatus2.getClass();
                objectFunction.invoke(new StatusLongClicked(readingStatus2));
                return s19.a;
            case 22:
                String str2 = (String) obj;
                str2.getClass();
                objectFunction.invoke(new TextChanged(str2));
                return s19.a;
            case 23:
                objectFunction.invoke(new EnabledChanged(((Boolean) obj).booleanValue()));
                return s19.a;
            case 24:
                String str3 = (String) obj;
                str3.getClass();
                objectFunction.invoke(new TextSubmitted(str3));
                return s19.a;
            case 25:
                // The Long is only null-checked and passed unwrapped, and the callback's return
                // value is handed back to the caller.
                Long id = (Long) obj;
                id.getClass();
                return objectFunction.invoke(id);
            default:
                Uri uri = (Uri) obj;
                ka3 objectFunction2 = this.callback;
                // A null Uri is accepted here and reaches the callback as null instead of a
                // string.
                if (uri != null) {
                    obj2 = uri.toString();
                }
                objectFunction2.invoke(obj2);
                return s19.a;
        }
    }
}
