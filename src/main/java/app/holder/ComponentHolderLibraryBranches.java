/*
 * A single class that plays one of several roles depending on how it was constructed: the
 * constructor fixes kind and target, and each interface method casts target to the type its role
 * needs. An instance built for one role therefore fails with a ClassCastException if another
 * role's method is called on it. A ByteBuffer instance reads bytes, unsigned bytes and shorts and
 * skips ahead. A kind-19 list instance is an int max-heap driven by offer and poll. Other
 * instances wrap a JSON converter for session (de)serialization, a continuation resumed by call
 * callbacks, a layout manager for view bounds, a field for Reed-Solomon decoding, a task bridge or
 * a content resolver.
 */
package app.holder;

// Left out of the build (see README): the roles of ComponentHolder that were libraries' own code,
// which R8 had merged into that class, kept here as they were decompiled. The real libraries do
// this work themselves: ZXing's Reed-Solomon decoder, Glide's byte-buffer header reader and its
// content/resource URI loader factories, RecyclerView's view-bounds check callback, Retrofit's
// call-to-continuation callback, the Compose runtime's max-heap of invalidation slots, Google
// Sign-In's stored-account holder, Twitter's session serializer, the Play services task bridge and
// a flow operator. Nothing in the app constructs these roles.

import app.media.MediaRequest;
import app.home.flow.FlowCollectorWrapper;
import recycler.BoundsCallback;
import recycler.RecyclerLayoutParams;
import modelload.ContentUriLoader;
import modelload.Loader;
import modelload.LoaderFactory;
import modelload.LoaderRegistry;
import modelload.ResourceUriLoader;
import modelload.UriFetcherFactory;
import app.logging.ByteReader;
import app.logging.EndOfFileException;
import network.Call;
import network.Callback;
import network.Response;
import com.twitter.sdk.android.core.TwitterSession;
import app.multi.KindedCallbackAdapter;
import app.multi.Task;
import app.multi.TaskContinuation;
import app.multi.TaskSource;
import flow.Flow;
import session.SessionSerializer;
import config.ConfigRequest;
import config.ResolveResult;
import request.RequestBuilder;
import fragmentutils.FragmentViewModelUtils;
import polynomial.FieldPolynomial;
import reedsolomon.DecodeException;
import reedsolomon.GaloisField;
import errors.ErrorUtils;
import json.JsonConverter;
import shared.SharedState;
import support.TaskBridge;

final class ComponentHolderLibraryBranches implements Flow, BoundsCallback, LoaderFactory, UriFetcherFactory, ByteReader, Callback, TaskContinuation, SessionSerializer {
   /**
    * Lazily created process-wide holder; it is only written inside getInstance while the
    * ComponentHolder class lock is held.
    */
   public static ComponentHolder instance;
   /**
    * Picks the branch in build (14 versus any other value); the buffer constructor sets 16, the
    * context constructor sets 0.
    */
   public final int kind;
   /**
    * The object the chosen role works on; it is assigned once in a constructor and never replaced.
    */
   public final Object target;

   public static ConfigRequest buildRequest(FragmentViewModelUtils utils) {
      new RequestBuilder();
      new HashMap<>();
      throw null;
   }

   public static synchronized ComponentHolder getInstance(Context context) {
      // The application context is stored rather than the caller's context, so the singleton is
      // tied to the application and not to whichever component called first.
      Context applicationContext = context.getApplicationContext();
      ComponentHolder holder;
      synchronized(ComponentHolder.class) {
         holder = instance;
         // Only the first call creates the holder; later calls return that same instance, whatever
         // context they pass.
         if(holder == null) {
            holder = new ComponentHolder(applicationContext);
            instance = holder;
         }
      }

      return holder;
   }

   /**
    * Copies up to count bytes from the buffer's current position into the start of buffer and
    * advances the position by that amount; with 10 bytes remaining and count 4, it returns 4.
    */
   @Override
   public int readBytes(int count, byte[] buffer) {
      ByteBuffer byteBuffer = (ByteBuffer)this.target;
      int read = Math.min(count, byteBuffer.remaining());
      // A read of zero bytes, whether the buffer is exhausted or count is 0, returns -1 rather
      // than 0.
      if(read == 0) {
         return -1;
      }

      byteBuffer.get(buffer, 0, read);
      return read;
   }

   @Override
   public int getItemBottomMargin(View view) {
      // The cast requires the view's layout params to be RecyclerLayoutParams, so the view must be
      // a child laid out by the RecyclerView; the bottom margin is added to the static J result
      // for the view.
      ViewGroup.MarginLayoutParams layoutParams = (RecyclerLayoutParams)view.getLayoutParams();
      return androidx.recyclerview.widget.a_2.J(view) + layoutParams.bottomMargin;
   }

   @Override
   public void onFailure(Call call, Throwable error) {
      // Wrapping the error as a Result failure makes the suspended caller resume by throwing it.
      Object failure = ResultKt.createFailure(error);
      ((Continuation)this.target).resumeWith(failure);
   }

   @Override
   public void onResponse(Call call, Response response) {
      ((Continuation)this.target).resumeWith(response);
   }

   // Adds a value to the max-heap kept in the backing list, unless it equals the first or last entry.
   public void offer(int value) {
      List heap = (List)this.target;
      // The duplicate check looks only at the first and last entries, so a value equal to some
      // middle entry is still added.
      if(!heap.isEmpty() && (((Number)heap.get(0)).intValue() == value || ((Number)DataSourceChecks.getFromEnd(1, heap)).intValue() == value)) {
         return;
      }

      // Sift-up: the new value starts at the end and parents smaller than it move down. For
      // [9,5,7] and offer(8): parent (4>>>1)-1=1 holds 5, which moves to index 3; the next parent,
      // 9, is not smaller, so 8 lands at index 1, giving [9,8,7,5].
      int index = heap.size();
      heap.add(Integer.valueOf(value));
      int parent;
      for(; index > 0; index = parent) {
         parent = (index + 1 >>> 1) - 1;
         int parentValue = ((Number)heap.get(parent)).intValue();
         // Ties stop the climb, so an equal value stays below its parent.
         if(value <= parentValue) {
            break;
         }

         heap.set(index, parentValue);
      }

      heap.set(index, value);
   }

   // Reed-Solomon decoding: syndromes, Euclidean algorithm, then in-place correction of the received words.
   public int decode(int[] received, int twoS) throws DecodeException {
      // Leading zeros are stripped only from this evaluation copy; received keeps its full length
      // so that error positions can be counted from its end.
      int[] coefficients = received;
      if(received.length == 0) {
         throw new IllegalArgumentException();
      }

      int length = received.length;
      // An all-zero word reduces to [0], so every syndrome is 0 and the method returns 0.
      if(length > 1 && received[0] == 0) {
         int firstNonZero;
         for(firstNonZero = 1; firstNonZero < length && received[firstNonZero] == 0; firstNonZero++) {
         }

         if(firstNonZero == length) {
            coefficients = new int[]{0};
         } else {
            int trimmedLength = length - firstNonZero;
            coefficients = new int[trimmedLength];
            System.arraycopy(received, firstNonZero, coefficients, 0, trimmedLength);
         }
      }

      int[] syndromes = new int[twoS];
      boolean noError = true;
      int index = 0;
      GaloisField field;
      while(true) {
         field = (GaloisField)this.target;
         if(index >= twoS) {
            break;
         }

         // Each syndrome is the word evaluated at expTable[generatorBase + index]; it is stored in
         // reverse so that syndromes[0] is the highest-degree coefficient, matching
         // FieldPolynomial's highest-first order.
         int point = field.expTable[field.generatorBase + index];
         int evaluation;
         if(point == 0) {
            evaluation = coefficients[coefficients.length - 1];
         } else if(point == 1) {
            int size = coefficients.length;
            evaluation = 0;
            for(int k = 0; k < size; k++) {
               evaluation ^= coefficients[k];
            }
         } else {
            // Horner's rule, working from the highest coefficient down.
            evaluation = coefficients[0];
            int size = coefficients.length;
            for(int k = 1; k < size; k++) {
               evaluation = field.multiply(point, evaluation) ^ coefficients[k];
            }
         }

         syndromes[twoS - 1 - index] = evaluation;
         if(evaluation != 0) {
            noError = false;
         }

         index++;
      }

      // When every syndrome is zero there is nothing to correct, and received is returned
      // unchanged.
      if(noError) {
         return 0;
      }

      FieldPolynomial lastRemainder = new FieldPolynomial(field, syndromes);
      if(twoS < 0) {
         throw new IllegalArgumentException();
      }

      // The coefficients of x^twoS in highest-first order: a single 1 followed by twoS zeros.
      int[] monomialCoefficients = new int[twoS + 1];
      monomialCoefficients[0] = 1;
      FieldPolynomial remainder = new FieldPolynomial(field, monomialCoefficients);
      // This swap, combined with the one at the top of the loop, makes the first pass divide
      // x^twoS by the syndrome polynomial.
      if(remainder.degree() >= lastRemainder.degree()) {
         FieldPolynomial swap = remainder;
         remainder = lastRemainder;
         lastRemainder = swap;
      }

      FieldPolynomial zero = field.zero;
      FieldPolynomial t = field.one;
      FieldPolynomial tLast = zero;
      while(true) {
         FieldPolynomial swap = remainder;
         remainder = lastRemainder;
         lastRemainder = swap;
         // The Euclidean algorithm stops as soon as the remainder's degree falls below twoS/2.
         if(lastRemainder.degree() * 2 < twoS) {
            break;
         }

         if(lastRemainder.isZero()) {
            throw new DecodeException("r_{i-1} was zero");
         }

         // The quotient term for each division step is lead(remainder) × lead(lastRemainder)⁻¹.
         int leadingInverse = field.inverse(lastRemainder.getCoefficient(lastRemainder.degree()));
         FieldPolynomial quotient = zero;
         FieldPolynomial subtrahend;
         // Long division: scale·x^degreeDiff·lastRemainder is subtracted until the remainder's
         // degree drops below lastRemainder's.
         for(; remainder.degree() >= lastRemainder.degree() && !remainder.isZero(); remainder = remainder.addOrSubtract(subtrahend)) {
            int degreeDiff = remainder.degree() - lastRemainder.degree();
            int scale = field.multiply(remainder.getCoefficient(remainder.degree()), leadingInverse);
            if(degreeDiff < 0) {
               throw new IllegalArgumentException();
            }

            FieldPolynomial monomial;
            if(scale == 0) {
               monomial = zero;
            } else {
               int[] monomialTerms = new int[degreeDiff + 1];
               monomialTerms[0] = scale;
               monomial = new FieldPolynomial(field, monomialTerms);
            }

            quotient = quotient.addOrSubtract(monomial);
            if(degreeDiff < 0) {
               throw new IllegalArgumentException();
            }

            GaloisField lastField = (GaloisField)lastRemainder.field;
            if(scale == 0) {
               subtrahend = lastField.zero;
            } else {
               int[] lastCoefficients = (int[])lastRemainder.coefficients;
               int lastLength = lastCoefficients.length;
               // The degreeDiff trailing zeros after the scaled coefficients shift them up, which
               // multiplies by x^degreeDiff.
               int[] scaled = new int[degreeDiff + lastLength];
               for(int k = 0; k < lastLength; k++) {
                  scaled[k] = lastField.multiply(lastCoefficients[k], scale);
               }

               subtrahend = new FieldPolynomial(lastField, scaled);
            }
         }

         GaloisField tField = (GaloisField)t.field;
         GaloisField quotientField = (GaloisField)quotient.field;
         if(!quotientField.equals(tField)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
         }

         FieldPolynomial product;
         if(!quotient.isZero() && !t.isZero()) {
            int[] quotientCoefficients = (int[])quotient.coefficients;
            int quotientLength = quotientCoefficients.length;
            int[] tCoefficients = (int[])t.coefficients;
            int tLength = tCoefficients.length;
            int[] productCoefficients = new int[quotientLength + tLength - 1];
            for(int k = 0; k < quotientLength; k++) {
               int quotientCoefficient = quotientCoefficients[k];
               for(int m = 0; m < tLength; m++) {
                  productCoefficients[k + m] ^= quotientField.multiply(quotientCoefficient, tCoefficients[m]);
               }
            }

            product = new FieldPolynomial(quotientField, productCoefficients);
         } else {
            product = quotientField.zero;
         }

         // t_i = q·t_{i-1} + t_{i-2}; in GF(2^m), subtraction is the same operation as addition.
         FieldPolynomial next = product.addOrSubtract(tLast);
         if(remainder.degree() >= lastRemainder.degree()) {
            throw new IllegalStateException("Division algorithm failed to reduce polynomial? r: " + remainder
                    + ", rLast: " + lastRemainder);
         }

         tLast = t;
         t = next;
      }

      // Dividing both polynomials by sigmaTilde(0) normalizes the error locator so its constant
      // term is 1; a zero constant term cannot be normalized, so decoding fails.
      int sigmaTildeAtZero = t.getCoefficient(0);
      if(sigmaTildeAtZero == 0) {
         throw new DecodeException("sigmaTilde(0) was zero");
      }

      FieldPolynomial[] results = new FieldPolynomial[2];
      int inverse = field.inverse(sigmaTildeAtZero);
      results[0] = t.multiply(inverse);
      results[1] = lastRemainder.multiply(inverse);
      FieldPolynomial errorLocator = results[0];
      FieldPolynomial errorEvaluator = results[1];
      // The locator's degree is the number of errors. With degree 1, the locator is c·x + 1, whose
      // root's inverse is c itself, so no search is needed.
      int numErrors = errorLocator.degree();
      int[] locations;
      if(numErrors == 1) {
         locations = new int[]{errorLocator.getCoefficient(1)};
      } else {
         locations = new int[numErrors];
         int found = 0;
         // Chien search: every nonzero field element is tried, and each root k yields the error
         // location k⁻¹.
         for(int k = 1; k < field.size && found < numErrors; k++) {
            if(errorLocator.evaluateAt(k) == 0) {
               locations[found] = field.inverse(k);
               found++;
            }
         }

         // Finding fewer roots than the degree means the word has too many errors to correct.
         if(found != numErrors) {
            throw new DecodeException("Error locator degree does not match number of roots");
         }
      }

      int count = locations.length;
      int[] magnitudes = new int[count];
      // Forney's formula: magnitude = Ω(X⁻¹) divided by the product over the other locations of (1
      // + X_m·X⁻¹).
      for(int k = 0; k < count; k++) {
         int locationInverse = field.inverse(locations[k]);
         int denominator = 1;
         for(int m = 0; m < count; m++) {
            if(k != m) {
               int term = field.multiply(locations[m], locationInverse);
               // Flipping the low bit adds 1 in GF(2^m) (6 becomes 7, 5 becomes 4), which produces
               // the 1 + term factor.
               denominator = field.multiply(denominator, (term & 1) == 0 ? term | 1 : term & ~1);
            }
         }

         int magnitude = magnitudes[k] = field.multiply(errorEvaluator.evaluateAt(locationInverse), field.inverse(denominator));
         // When generatorBase is not 0, the magnitude is additionally multiplied by the inverse
         // location.
         if(field.generatorBase != 0) {
            magnitudes[k] = field.multiply(magnitude, locationInverse);
         }
      }

      for(int k = 0; k < locations.length; k++) {
         int lastIndex = received.length - 1;
         int location = locations[k];
         if(location == 0) {
            throw new IllegalArgumentException();
         }

         // logTable gives the exponent e of the location, which is the error's degree; the array
         // index is therefore counted from the end of the full received word.
         int position = lastIndex - field.logTable[location];
         if(position < 0) {
            throw new DecodeException("Bad error location");
         }

         // XOR-ing in the magnitude corrects the symbol in place.
         received[position] ^= magnitudes[k];
      }

      return locations.length;
   }

   public ResolveResult resolve(MediaRequest request) {
      // Every request gets ResolveResult.DEFAULT; the request is not inspected.
      return ResolveResult.DEFAULT;
   }

   // Removes and returns the largest value of the max-heap, together with any entries equal to it.
   public int poll() {
      // Every entry equal to the top is removed. For [9,9,4], the first pass leaves [9,4] and the
      // second leaves [4], and the method returns 9.
      List heap = (List)this.target;
      // An empty heap is reported through ErrorUtils.fail, and poll does not return a value.
      if(heap.size() <= 0) {
         ErrorUtils.fail("Set is empty");
         throw null;
      }

      int top = ((Number)heap.get(0)).intValue();
      while(!heap.isEmpty() && ((Number)heap.get(0)).intValue() == top) {
         heap.set(0, CollectionsKt.last(heap));
         heap.remove(heap.size() - 1);
         int size = heap.size();
         // Only indices below size/2 have at least a left child, so sifting down stops there.
         int half = heap.size() >>> 1;
         int index = 0;
         while(index < half) {
            int current = ((Number)heap.get(index)).intValue();
            // Children of index i sit at 2i+1 (left) and 2i+2 (right).
            int right = (index + 1) * 2;
            int left = right - 1;
            int leftValue = ((Number)heap.get(left)).intValue();
            if(right < size) {
               int rightValue = ((Number)heap.get(right)).intValue();
               // The right child is taken only when it is strictly larger than the left, so ties
               // go to the left child.
               if(rightValue > leftValue) {
                  if(rightValue > current) {
                     heap.set(index, rightValue);
                     heap.set(right, current);
                     index = right;
                     continue;
                  }

                  break;
               }
            }

            if(leftValue <= current) {
               break;
            }

            heap.set(index, leftValue);
            heap.set(left, current);
            index = left;
         }
      }

      return top;
   }

   /**
    * The edit is made under the store's lock; apply() writes the cleared preferences
    * asynchronously.
    */
   public synchronized void clearAll() {
      PreferenceStore store = (PreferenceStore)this.target;
      ReentrantLock lock = store.lock;
      lock.lock();

      try {
         store.preferences.edit().clear().apply();
      } finally {
         lock.unlock();
      }
   }

   @Override
   public int getHeightBelowContent() {
      androidx.recyclerview.widget.a_2 layoutManager = (androidx.recyclerview.widget.a_2)this.target;
      // The layout manager's field o minus its bottom padding.
      return layoutManager.o - layoutManager.getPaddingBottom();
   }

   @Override
   public Object parseTwitterUser(String json) {
      // Empty or null JSON yields null, and so does JSON the converter rejects, after the
      // exception message is logged.
      boolean empty = TextUtils.isEmpty(json);
      TwitterSession session = null;
      if(!empty) {
         try {
            session = (TwitterSession)((JsonConverter)this.target).fromJson(json, TwitterSession.class);
         } catch (Exception e) {
            com.twitter.sdk.android.core.Twitter.getLogger().e("Twitter", e.getMessage(), null);
         }
      }

      return session;
   }

   @Override
   public Loader build(LoaderRegistry registry) {
      // Kind 14 needs target to be Resources and delegates to the registry's
      // Uri→AssetFileDescriptor loader. Any other kind passes this instance to the content loader
      // as its fetcher factory, through createDataFetcher.
      switch(this.kind) {
         case 14: {
            Loader loader = registry.build(Uri.class, AssetFileDescriptor.class);
            Resources resources = (Resources)this.target;
            return new ResourceUriLoader(resources, loader);
         }
         default:
            return new ContentUriLoader(this);
      }
   }

   @Override
   public long skip(long count) {
      ByteBuffer buffer = (ByteBuffer)this.target;
      // The skip is clamped to the remaining bytes, so the cast to int cannot overflow; at the end
      // of the buffer the method returns 0.
      int skipped = (int)Math.min(buffer.remaining(), count);
      ((Buffer)buffer).position(buffer.position() + skipped);
      return skipped;
   }

   @Override
   public int getViewTopOffset(View view) {
      ViewGroup.MarginLayoutParams layoutParams = (RecyclerLayoutParams)view.getLayoutParams();
      // Layout params must be RecyclerLayoutParams; the top margin is subtracted from the static N
      // result for the view.
      return androidx.recyclerview.widget.a_2.N(view) - layoutParams.topMargin;
   }

   @Override
   public Object onResult(Task task) {
      // The task's result or exception is forwarded to the bridge's source; the return value is
      // always null.
      boolean successful = task.isSuccessful();
      TaskBridge bridge = (TaskBridge)this.target;
      if(successful) {
         ((TaskSource)bridge.source).setResult(task.getResult());
      } else {
         ((TaskSource)bridge.source).setException(task.getException());
      }

      return null;
   }

   @Override
   public com.bumptech.glide.load.data.e_2 createDataFetcher(Uri uri) {
      // target must be a ContentResolver.
      return new com.bumptech.glide.load.data.a_2((ContentResolver)this.target, uri, 0);
   }

   @Override
   public short readUnsignedByte() throws EndOfFileException {
      ByteBuffer buffer = (ByteBuffer)this.target;
      if(buffer.remaining() < 1) {
         throw new EndOfFileException();
      }

      // Masking with 255 maps the signed byte to 0–255; for example, byte -1 becomes 255.
      return (short)(buffer.get() & 255);
   }

   @Override
   public View getChildAt(int index) {
      return ((androidx.recyclerview.widget.a_2)this.target).F(index);
   }

   @Override
   public Object collect(FlowCollector collector, Continuation continuation) {
      // The suspension marker is returned unchanged so the caller suspends too; a completed
      // collection returns Unit.
      FlowCollectorWrapper wrapper = new FlowCollectorWrapper(collector, 0);
      Object result = ((KindedCallbackAdapter)this.target).collect(wrapper, continuation);
      if(result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }

      return Unit.INSTANCE;
   }

   @Override
   public int readUnsignedShort() throws EndOfFileException {
      // Java evaluates the left operand first, so the first byte becomes the high byte: bytes 0x12
      // and 0x34 give 0x1234.
      return this.readUnsignedByte() << 8 | this.readUnsignedByte();
   }

   @Override
   public int getPaddingTopOffset() {
      return ((androidx.recyclerview.widget.a_2)this.target).getPaddingTop();
   }

   @Override
   public String serialize(com.twitter.sdk.android.core.Session value) {
      com.twitter.sdk.android.core.Session session = (TwitterSession)value;
      // A null session or one without an auth token serializes to "", as does a session the
      // converter fails on.
      if(session != null && session.getAuthToken() != null) {
         try {
            return ((JsonConverter)this.target).toJson(session);
         } catch (Exception e) {
            com.twitter.sdk.android.core.Twitter.getLogger().e("Twitter", e.getMessage(), null);
         }
      }

      return "";
   }

   public ComponentHolderLibraryBranches(Context context) {
      this.kind = 0;
      // prepare is called before refresh on the shared PreferenceStore instance.
      this.target = PreferenceStore.getInstance(context);
      ((PreferenceStore)this.target).prepare();
      ((PreferenceStore)this.target).refresh();
   }

   public ComponentHolderLibraryBranches(int kind) {
      this.kind = kind;
      // Kind 19 backs the heap used by offer and poll; kinds 26, 27 and 28 get a map, a JSON
      // converter and SharedState.DEFAULT; any other kind gets a bare Object.
      switch(kind) {
         case 19: {
            ArrayList list = new ArrayList<>();
            this.target = list;
            return;
         }
         case 26:
            this.target = new HashMap<>();
            return;
         case 27:
            this.target = new JsonConverter();
            return;
         case 28:
            this.target = SharedState.DEFAULT;
            return;
         default:
            this.target = new Object();
            return;
      }
   }

   public ComponentHolderLibraryBranches(ByteBuffer buffer) {
      this.kind = 16;
      this.target = buffer;
      // Setting the byte order changes the caller's buffer object itself, and readUnsignedShort
      // relies on big-endian order.
      buffer.order(ByteOrder.BIG_ENDIAN);
   }
}
