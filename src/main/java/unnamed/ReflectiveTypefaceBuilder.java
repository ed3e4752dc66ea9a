/*
 * Creates an Android Typeface from one font family object by reflection. It calls Typeface's
 * static createFromFamiliesWithDefault with a one-element family array, "sans-serif" and two -1
 * ints.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveTypefaceBuilder extends TypefaceBuilder {
   /**
    * Reflection failures are logged and become null. Array.set throws an uncaught
    * IllegalArgumentException if family is not a familyClass instance.
    */
   @Override
   public final Typeface createTypeface(Object family) {
      Object[] args = new Object[4];
      Integer defaultValue = -1;

      Object result;
      try {
         Object families = args[0] = Array.newInstance(this.familyClass, 1);
         args[1] = "sans-serif";
         args[2] = defaultValue;
         args[3] = defaultValue;
         Array.set(families, 0, family);
         result = this.method.invoke(null, args);
      } catch (IllegalAccessException | InvocationTargetException e) {
         WarningLog.log(e);
         return null;
      }

      return (Typeface)result;
   }

   @Override
   public final Method findCreateFromFamiliesMethod(Class familyClass) throws NoSuchMethodException {
      // Building a one-element array and taking its class yields familyClass[], the type of the
      // first parameter. setAccessible lets invoke reach a non-public method.
      Class familyArrayClass = Array.newInstance(familyClass, 1).getClass();
      Class[] parameterTypes = new Class[4];
      parameterTypes[0] = familyArrayClass;
      parameterTypes[1] = String.class;
      parameterTypes[3] = parameterTypes[2] = int.class;
      Method createMethod = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", parameterTypes);
      createMethod.setAccessible(true);
      return createMethod;
   }
}
