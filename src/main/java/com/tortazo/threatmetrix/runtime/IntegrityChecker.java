package com.tortazo.threatmetrix.runtime;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class IntegrityChecker {
   public static int expectedRemainder;
   public static int seedA = 45;
   public static int modulus = 2;
   public static int offset = 1;
   private static String alias;
   private static boolean enabled;
   private static String passphrase;

   private static void placeholder() {
   }

   public static void verifyIntegrity() {
      try {
         Method method = Class.forName(StringDecoder.decodePair("",
               (char) (MaskStore.mask() ^ 0xbb4a2cb), (char) (MaskStore.mask() ^ 0xbb4a2ba)))
               .getMethod(StringDecoder.decodeTriple("",
               (char) (MaskSource.mask() ^ 0x9df2069b),
               (char) (MaskSource.mask() ^ 0x9df206f9),
               (char) (MaskProvider.mask() ^ 0x434634f7)));
         Object integrityResult;
         try {
            integrityResult = method.invoke(null);
         } catch (InvocationTargetException e) {
            throw e.getCause();
         }
         if ((Boolean) integrityResult) {
            Method declaredMethod = Class.forName(StringDecoder.decodeTriple("",
                  (char) (MaskStore.mask() ^ 0xbb4a22c),
                  (char) (MaskProvider.mask() ^ 0x43463447),
                  (char) (MaskTable.mask() ^ 0xabc28270)))
                  .getDeclaredMethod(StringDecoder.decodePair("",
                  (char) (MaskStore.mask() ^ 0xbb4a2fc),
                  (char) (MaskProvider.mask() ^ 0x434634f0)));
            try {
               declaredMethod.invoke(null);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
            int currentSeed = seedA;
            int calculated = (offset + currentSeed) * currentSeed % modulus;
            Method expectedMethod = Class.forName(StringDecoder.decodePair("",
                  (char) (MaskProvider.mask() ^ 0x4346340e),
                  (char) (MaskStore.mask() ^ 0xbb4a2b2)))
                  .getMethod(StringDecoder.decodePair("",
                  (char) (MaskSource.mask() ^ 0x9df20627),
                  (char) (MaskProvider.mask() ^ 0x434634f2)));
            Object expected;
            try {
               expected = expectedMethod.invoke(null);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
            if (calculated != ((Integer) expected).intValue()) {
               Method seedMethod = Class.forName(StringDecoder.decodeTriple("",
                     (char) (MaskTable.mask() ^ 0xabc28212),
                     (char) (MaskTable.mask() ^ 0xabc2825b),
                     (char) (0x9df20626 ^ MaskSource.mask())))
                     .getMethod(StringDecoder.decodeTriple("",
                     (char) (MaskSource.mask() ^ 0x9df20656),
                     (char) (MaskSource.mask() ^ 0x9df206b8),
                     (char) (MaskSource.mask() ^ 0x9df20622)));
               Object newSeed;
               try {
                  newSeed = seedMethod.invoke(null);
               } catch (InvocationTargetException e) {
                  throw e.getCause();
               }
               seedA = (Integer) newSeed;
               Method remainderMethod = Class.forName(StringDecoder.decodeTriple("",
                     (char) (MaskStore.mask() ^ 0xbb4a233),
                     (char) (MaskStore.mask() ^ 0xbb4a29b),
                     (char) (MaskTable.mask() ^ 0xabc28275)))
                     .getMethod(StringDecoder.decodePair("",
                     (char) (MaskTable.mask() ^ 0xabc2828f),
                     (char) (MaskSource.mask() ^ 0x9df20621)));
               Object newRemainder;
               try {
                  newRemainder = remainderMethod.invoke(null);
               } catch (InvocationTargetException e) {
                  throw e.getCause();
               }
               expectedRemainder = (Integer) newRemainder;
            }
            return;
         }
         Method declaredMethod = Class.forName(StringDecoder.decodePair("",
               (char) (MaskStore.mask() ^ 0xbb4a209),
               (char) (0x9df20626 ^ MaskSource.mask())))
               .getDeclaredMethod(StringDecoder.decodePair("",
               (char) (MaskProvider.mask() ^ 0x434634c2),
               (char) (MaskProvider.mask() ^ 0x434634f1)));
         try {
            declaredMethod.invoke(null);
         } catch (InvocationTargetException e) {
            throw e.getCause();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   private static void loadOffset() throws Throwable {
      Method method = Class.forName(StringDecoder.decodeTriple("",
            (char) (MaskProvider.mask() ^ 0x4346347b),
            (char) (MaskTable.mask() ^ 0xabc2829b), (char) (MaskSource.mask() ^ 0x9df20621)))
            .getMethod(StringDecoder.decodeTriple("",
            (char) (MaskProvider.mask() ^ 0x434634eb),
            (char) (MaskTable.mask() ^ 0xabc2823c), (char) (MaskTable.mask() ^ 0xabc28273)));
      Object result;
      try {
         result = method.invoke(null);
      } catch (InvocationTargetException e) {
         throw e.getCause();
      }
      int adjustedOffset = (Integer) result;
      if (adjustedOffset * (offset + adjustedOffset) % modulus != 0) {
         seedA = 78;
         Method offsetMethod = Class.forName(StringDecoder.decodeTriple("",
               (char) (MaskStore.mask() ^ 0xbb4a26a),
               (char) (MaskProvider.mask() ^ 0x43463455),
               (char) (MaskSource.mask() ^ 0x9df20624)))
               .getMethod(StringDecoder.decodeTriple("",
               (char) (MaskProvider.mask() ^ 0x43463490),
               (char) (MaskSource.mask() ^ 0x9df20676),
               (char) (MaskSource.mask() ^ 0x9df20622)));
         Object newOffset;
         try {
            newOffset = offsetMethod.invoke(null);
         } catch (InvocationTargetException e) {
            throw e.getCause();
         }
         offset = (Integer) newOffset;
      }
   }

   private static void loadExpected() throws Throwable {
      int currentSeed = seedA;
      if ((offset + currentSeed) * currentSeed % modulus != expectedRemainder) {
         Method seedMethod = Class.forName(StringDecoder.decodeTriple("",
               (char) (MaskSource.mask() ^ 0x9df20659),
               (char) (MaskTable.mask() ^ 0xabc28203),
               (char) (MaskProvider.mask() ^ 0x434634f0)))
               .getMethod(StringDecoder.decodePair("",
               (char) (MaskStore.mask() ^ 0xbb4a247),
               (char) (MaskProvider.mask() ^ 0x434634f2)));
         Object newSeed;
         try {
            newSeed = seedMethod.invoke(null);
         } catch (InvocationTargetException e) {
            throw e.getCause();
         }
         seedA = (Integer) newSeed;
         Method remainderMethod = Class.forName(StringDecoder.decodePair("",
               (char) (MaskStore.mask() ^ 0xbb4a23d), (char) (MaskTable.mask() ^ 0xabc28279)))
               .getMethod(StringDecoder.decodePair("",
               (char) (MaskProvider.mask() ^ 0x43463462),
               (char) (MaskStore.mask() ^ 0xbb4a2bc)));
         Object newRemainder;
         try {
            newRemainder = remainderMethod.invoke(null);
         } catch (InvocationTargetException e) {
            throw e.getCause();
         }
         expectedRemainder = (Integer) newRemainder;
      }
   }

   private static void loadSeeds() throws Throwable {
      Method method = Class.forName(StringDecoder.decodePair("",
            (char) (MaskProvider.mask() ^ 0x43463473),
            (char) (MaskProvider.mask() ^ 0x434634f4)))
            .getMethod(StringDecoder.decodeTriple("", (char) (MaskTable.mask() ^ 0xabc282c1),
            (char) (MaskProvider.mask() ^ 0x43463493),
            (char) (MaskSource.mask() ^ 0x9df20624)));
      try {
         method.invoke(null);
      } catch (InvocationTargetException e) {
         throw e.getCause();
      }
      Method seedMethod = Class.forName(StringDecoder.decodeTriple("",
            (char) (MaskStore.mask() ^ 0xbb4a25c), (char) (MaskStore.mask() ^ 0xbb4a2f0),
            (char) (MaskProvider.mask() ^ 0x434634f3)))
            .getMethod(StringDecoder.decodeTriple("",
            (char) (MaskProvider.mask() ^ 0x43463474), (char) (MaskStore.mask() ^ 0xbb4a276),
            (char) (MaskStore.mask() ^ 0xbb4a2bc)));
      Object result;
      try {
         result = seedMethod.invoke(null);
      } catch (InvocationTargetException e) {
         throw e.getCause();
      }
      int dispatchSeedA = (Integer) result;
      if (dispatchSeedA * (offset + dispatchSeedA) % modulus != 0) {
         Method newSeedMethod = Class.forName(StringDecoder.decodeTriple("",
               (char) (MaskStore.mask() ^ 0xbb4a2ea),
               (char) (MaskProvider.mask() ^ 0x434634ce),
               (char) (MaskSource.mask() ^ 0x9df20627)))
               .getMethod(StringDecoder.decodePair("",
               (char) (MaskProvider.mask() ^ 0x434634d5),
               (char) (MaskStore.mask() ^ 0xbb4a2be)));
         Object newSeed;
         try {
            newSeed = newSeedMethod.invoke(null);
         } catch (InvocationTargetException e) {
            throw e.getCause();
         }
         seedA = (Integer) newSeed;
         Method offsetMethod = Class.forName(StringDecoder.decodePair("",
               (char) (MaskStore.mask() ^ 0xbb4a2d0),
               (char) (MaskProvider.mask() ^ 0x434634f6)))
               .getMethod(StringDecoder.decodeTriple("",
               (char) (MaskSource.mask() ^ 0x9df206db),
               (char) (MaskStore.mask() ^ 0xbb4a20d),
               (char) (MaskProvider.mask() ^ 0x434634f2)));
         Object newOffset;
         try {
            newOffset = offsetMethod.invoke(null);
         } catch (InvocationTargetException e) {
            throw e.getCause();
         }
         offset = (Integer) newOffset;
      }
   }

   private static void refreshSeedA() throws Throwable {
      int currentSeed = seedA;
      if ((offset + currentSeed) * currentSeed % modulus
            != expectedRemainder) {
         Method method = Class.forName(StringDecoder.decodePair("",
               (char) (MaskSource.mask() ^ 0x9df206d6),
               (char) (MaskSource.mask() ^ 0x9df20624)))
               .getMethod(StringDecoder.decodePair("",
               (char) (MaskSource.mask() ^ 0x9df20643),
               (char) (MaskTable.mask() ^ 0xabc28276)));
         Object newSeed;
         try {
            newSeed = method.invoke(null);
         } catch (InvocationTargetException e) {
            throw e.getCause();
         }
         seedA = (Integer) newSeed;
         expectedRemainder = 35;
      }
   }

   public static void runChecked() throws Throwable {
      Method startMethod = Class.forName(StringDecoder.decodePair("",
            (char) (MaskSource.mask() ^ 0x9df206bb), (char) (MaskTable.mask() ^ 0xabc28276)))
            .getMethod(StringDecoder.decodeTriple("",
            (char) (MaskStore.mask() ^ 0xbb4a244), (char) (MaskStore.mask() ^ 0xbb4a2fa),
            (char) (MaskSource.mask() ^ 0x9df20623)));
      Exception failure;
      // Exceptions from the start and final calls fall through to the failure handler below.
      failed: {
         inactive: {
            String currentPassphrase;
            String currentAlias;
            try {
               try {
                  startMethod.invoke(null);
               } catch (InvocationTargetException e) {
                  throw e.getCause();
               }
               if (!enabled) {
                  break inactive;
               }
               currentPassphrase = passphrase;
               currentAlias = alias;
            } catch (Exception e) {
               failure = e;
               break failed;
            }
            Method baseMethod = Class.forName(StringDecoder.decodeTriple("",
                  (char) (MaskTable.mask() ^ 0xabc28275),
                  (char) (MaskTable.mask() ^ 0xabc28226),
                  (char) (MaskSource.mask() ^ 0x9df20624)))
                  .getMethod(StringDecoder.decodeTriple("",
                  (char) (0xbb4a2be ^ MaskStore.mask()),
                  (char) (MaskProvider.mask() ^ 0x43463494),
                  (char) (MaskProvider.mask() ^ 0x434634f3)));
            Object base;
            try {
               base = baseMethod.invoke(null);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
            int calculated = ((Integer) base).intValue() + offset;
            Method factorMethod = Class.forName(StringDecoder.decodePair("",
                  (char) (MaskTable.mask() ^ 0xabc28207),
                  (char) (MaskStore.mask() ^ 0xbb4a2bf)))
                  .getMethod(StringDecoder.decodeTriple("",
                  (char) (MaskSource.mask() ^ 0x9df206a3),
                  (char) (MaskStore.mask() ^ 0xbb4a28b),
                  (char) (MaskProvider.mask() ^ 0x434634f7)));
            Object factor;
            try {
               factor = factorMethod.invoke(null);
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
            if (calculated * ((Integer) factor).intValue() % modulus != expectedRemainder) {
               Method seedMethod = Class.forName(StringDecoder.decodePair("",
                     (char) (MaskProvider.mask() ^ 0x43463470),
                     (char) (MaskProvider.mask() ^ 0x434634f3)))
                     .getMethod(StringDecoder.decodeTriple("",
                     (char) (MaskStore.mask() ^ 0xbb4a2e9),
                     (char) (MaskStore.mask() ^ 0xbb4a228),
                     (char) (MaskStore.mask() ^ 0xbb4a2b8)));
               Object newSeed;
               try {
                  newSeed = seedMethod.invoke(null);
               } catch (InvocationTargetException e) {
                  throw e.getCause();
               }
               seedA = (Integer) newSeed;
               Method remainderMethod = Class.forName(StringDecoder.decodePair("",
                     (char) (MaskTable.mask() ^ 0xabc282c2),
                     (char) (MaskTable.mask() ^ 0xabc28271)))
                     .getMethod(StringDecoder.decodeTriple("",
                     (char) (MaskTable.mask() ^ 0xabc28216),
                     (char) (0xabc28275 ^ MaskTable.mask()),
                     (char) (MaskStore.mask() ^ 0xbb4a2b8)));
               Object newRemainder;
               try {
                  newRemainder = remainderMethod.invoke(null);
               } catch (InvocationTargetException e) {
                  throw e.getCause();
               }
               expectedRemainder = (Integer) newRemainder;
            }
            Method dispatchMethod = Class.forName(StringDecoder.decodePair("",
                  (char) (MaskStore.mask() ^ 0xbb4a245),
                  (char) (MaskTable.mask() ^ 0xabc28274)))
                  .getMethod(StringDecoder.decodeTriple("",
                  (char) (MaskStore.mask() ^ 0xbb4a25f),
                  (char) (MaskTable.mask() ^ 0xabc28249),
                  (char) (MaskSource.mask() ^ 0x9df20620)),
                  Class.forName(StringDecoder.decodePair("",
                  (char) (MaskStore.mask() ^ 0xbb4a2e5),
                  (char) (MaskStore.mask() ^ 0xbb4a2b3))),
                  Class.forName(StringDecoder.decodePair("",
                  (char) (MaskSource.mask() ^ 0x9df206bc),
                  (char) (MaskStore.mask() ^ 0xbb4a2b2))),
                  Class.forName(StringDecoder.decodePair("",
                  (char) (MaskProvider.mask() ^ 0x4346341f),
                  (char) (0xabc28274 ^ MaskTable.mask()))));
            Object[] dispatchArguments = {currentPassphrase, currentAlias, null};
            try {
               try {
                  dispatchMethod.invoke(null, dispatchArguments);
                  return;
               } catch (InvocationTargetException e) {
                  throw e.getCause();
               }
            } catch (Exception e) {
               failure = e;
               break failed;
            }
         }
         Method inactiveMethod = Class.forName(StringDecoder.decodeTriple("",
               (char) (MaskProvider.mask() ^ 0x434634f0),
               (char) (MaskStore.mask() ^ 0xbb4a2b1),
               (char) (MaskSource.mask() ^ 0x9df20626)))
               .getMethod(StringDecoder.decodeTriple("",
               (char) (MaskSource.mask() ^ 0x9df206f7),
               (char) (MaskTable.mask() ^ 0xabc2823f), (char) (0xbb4a2be ^ MaskStore.mask())));
         try {
            try {
               inactiveMethod.invoke(null);
               return;
            } catch (InvocationTargetException e) {
               throw e.getCause();
            }
         } catch (Exception e) {
            failure = e;
         }
      }
      Method failureMethod = Class.forName(StringDecoder.decodePair("",
            (char) (MaskTable.mask() ^ 0xabc28289), (char) (MaskTable.mask() ^ 0xabc28278)))
            .getMethod(StringDecoder.decodePair("",
            (char) (MaskSource.mask() ^ 0x9df2067e),
            (char) (0x9df20620 ^ MaskSource.mask())),
            Class.forName(StringDecoder.decodePair("",
            (char) (MaskSource.mask() ^ 0x9df2066b), (char) (0xbb4a2b8 ^ MaskStore.mask()))));
      Object[] failureArguments = {failure};
      try {
         failureMethod.invoke(null, failureArguments);
      } catch (InvocationTargetException e) {
         throw e.getCause();
      }
   }

   public static int getZero() {
      return 0;
   }

   public static int getOne() {
      return 1;
   }

   public static int getTwo() {
      return 2;
   }

   public static int get49() {
      return 49;
   }

   // Throws any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
