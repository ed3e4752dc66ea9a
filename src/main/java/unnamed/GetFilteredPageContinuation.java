/*
 * Continuation for MangaParserImpl.getFilteredPage: invokeSuspend stores the result, sets the top
 * bit of resumeFlags and calls the host again with itself as continuation.
 */
package unnamed;

public final class GetFilteredPageContinuation extends Continuation3 {
   public int label;
   public Object result;
   public int resumeFlags;
   public final MangaParserImpl host;

   public GetFilteredPageContinuation(MangaParserImpl host, Continuation3 completion) {
      super(completion);
      this.host = host;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resumeFlags |= Integer.MIN_VALUE;
      return this.host.getFilteredPage(null, 0, null, this);
   }
}
