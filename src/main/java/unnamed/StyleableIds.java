/*
 * Constant tables of integer attribute ids, one array per group, with no methods. In each
 * non-empty array the ids appear in ascending order, and several arrays are empty. Some ids appear
 * in more than one array; for example, the first entry of strokeAttrs is also the second entry of
 * borderAttrs.
 */
package unnamed;

public abstract class StyleableIds {

   /**
    * Only the array references are final. The elements stay writable and every reader shares the
    * same array, so writing into one changes it for all users.
    */
   public static final int[] noAttributes = {};
   public static final int[] enabledAttr = {16842931};
   public static final int[] checkedAttr = {16843071};
   public static final int[] paddingAttrs = {2130968656, 2130968663, 2130968825, 2130969231, 2130969913, 2130970090};
   public static final int[] emptyAttrsE = {};
   public static final int[] colorAttrs = {16843033, 2130969871, 2130970072, 2130970073};
   public static final int[] dividerAttrs = {16843074, 2130970065, 2130970066, 2130970067};
   public static final int[] textAttrs = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
   public static final int[] emptyAttrsI = {};
   public static final int[] emptyAttrsJ = {};
   public static final int[] sizeAttr = {2130968628};
   public static final int[] iconAttrs = {16843016, 2130968768, 2130968769, 2130968770};
   public static final int[] gravityAttrs = {16843015, 2130968732, 2130968743, 2130968744};
   public static final int[] emptyAttrsN = {};
   public static final int[] marginAttrs = {16843436, 16843437};
   public static final int[] backgroundAttrs = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
   public static final int[] emptyAttrsQ = {};
   public static final int[] emptyAttrsR = {};
   public static final int[] strokeAttrs = {16843126, 16843465, 2130969687};
   public static final int[] shapeAttrs = {2130969689, 2130969696};
   public static final int[] borderAttrs = {16842930, 16843126, 16843131, 16843362, 2130969723};
   public static final int[] emptyAttrsV = {};
   public static final int[] emptyAttrsW = {};
   public static final int[] emptyAttrsX = {};
   public static final int[] cornerAttrs = {16842752, 16842970, 2130969691, 2130969694, 2130970045};
   public static final int[] spacingAttrs = {16842964, 2130968665, 2130968666};
   /**
    * insetAttrs starts with the same id as the second entry of backgroundAttrs.
    */
   public static final int[] insetAttrs = {16842960, 16842994, 16842995};
}
