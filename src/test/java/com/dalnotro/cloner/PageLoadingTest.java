/*
 * Drives the page-loading coroutine machinery by hand from Java. The parts covered are the
 * continuation frames that query a SQLite page store, the context elements and dispatch, the
 * waiter that bridges a callback into suspension, a callback-style task chain, and a detector
 * task. setUp fills a fresh table with two of the three names the repository asks for, so a
 * successful load yields their indexes. run starts a block on a scope and waits on its latch, so
 * each test sees the final outcome whichever thread produced it.
 */
package com.dalnotro.cloner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PageLoadingTest {
    /**
     * A single worker thread, shut down in tearDown, receives every resume routed through an
     * Interception.
     */
    private final ExecutorService dispatcher = Executors.newSingleThreadExecutor();
    private PageStore store;
    private PageRepository repository;

    @Before
    public void setUp() {
        store = new PageStore(RuntimeEnvironment.getApplication(), "pages.db");
        SQLiteDatabase db = store.getWritableDatabase();
        // Only "home" and "news" exist, so of the repository's names "home", "about" and "news"
        // the found indexes are 0 and 2.
        db.execSQL("INSERT INTO pages (name) VALUES ('home'), ('news')");
        repository = new PageRepository(store, "home", "about", "news");
    }

    @After
    public void tearDown() {
        dispatcher.shutdown();
        store.close();
    }

    /**
     * Starts the block on a fresh scope, waits up to ten seconds for its done latch, and returns
     * the outcome, which is either the value or a Failure.
     */
    private Object run(RequestParams block, Object input, CoroutineContext context) throws InterruptedException {
        LaunchScope scope = new LaunchScope(context);
        AsyncCallHelper.callAndComplete(block, input, scope);
        assertTrue(scope.done.await(10, TimeUnit.SECONDS));
        return scope.outcome;
    }

    @Test
    public void pageLoadSuspendsOnTheStoreAndResumesOnTheDispatcher() throws Exception {
        Object pages = run(new CachedPagesContinuation(repository, null), store, new Interception(dispatcher));
        assertEquals(new HashSet<>(Arrays.asList(0, 2)), pages);
        // Without an interceptor the frames resume on the store's own thread.
        assertEquals(new HashSet<>(Arrays.asList(0, 2)), run(new CachedPagesContinuation(repository, null), store, EmptyContext.INSTANCE));
        // Whichever thread resumes the frames, the transaction must be ended once the load
        // returns.
        assertFalse(store.getWritableDatabase().inTransaction());
    }

    @Test
    public void sqlExceptionGivesTheEmptyFallback() throws Exception {
        store.getWritableDatabase().execSQL("DROP TABLE pages");
        // Dropping the table makes the query fail; the load yields the empty set instead of a
        // failure and still ends the transaction.
        assertEquals(Collections.emptySet(), run(new CachedPagesContinuation(repository, null), store, new Interception(dispatcher)));
        assertFalse(store.getWritableDatabase().inTransaction());
    }

    @Test
    public void refreshReleasesItsGuardOnEveryPath() throws Exception {
        LaunchScope scope = new LaunchScope(new Interception(dispatcher));
        // After a successful refresh the guard is released, so ensureNotReleased throws.
        ReleaseGuard guard = repository.refresh(scope);
        assertTrue(scope.done.await(10, TimeUnit.SECONDS));
        assertSame(Unit.INSTANCE, scope.outcome);
        assertThrows(IllegalStateException.class, guard::ensureNotReleased);

        LaunchScope failing = new LaunchScope(EmptyContext.INSTANCE);
        // A null store makes refresh fail with NullPointerException, and the guard is released on
        // that path too.
        ReleaseGuard failed = new PageRepository(null, "home").refresh(failing);
        assertTrue(failing.done.await(10, TimeUnit.SECONDS));
        assertTrue(((Failure) failing.outcome).cause instanceof NullPointerException);
        assertTrue(failed.released);
    }

    @Test
    public void framesRefuseAResumeBeforeTheirStart() {
        PageLoadContinuation block = new PageLoadContinuation(repository, null);
        // A label set by hand without a start makes invokeSuspend throw IllegalStateException.
        block.setLabel(5);
        assertThrows(IllegalStateException.class, () -> block.invokeSuspend(Unit.INSTANCE));
        assertTrue(block.toString().contains("RequestParams"));
    }

    @Test
    public void contextElementLookupMinusKeyAndPlus() {
        Interception first = new Interception(dispatcher);
        Interception second = new Interception(DirectExecutor.INSTANCE);
        // A single element answers get only for its own key, and minusKey with that key leaves the
        // empty context.
        assertSame(first, first.get(Interception.KEY));
        assertNull(first.get(new ContextKey()));
        assertSame(EmptyContext.INSTANCE, first.minusKey(Interception.KEY));
        assertSame(first, first.minusKey(new ContextKey()));
        // Adding the empty context changes nothing, and adding an element with the same key
        // replaces the old one.
        assertSame(first, first.plus(EmptyContext.INSTANCE));
        assertSame(second, first.plus(second));
    }

    @Test
    public void waiterTakesAnEarlyResultOrSuspends() {
        AtomicReference<Object> resumed = new AtomicReference<>();
        Continuation caller = new Continuation() {
            public CoroutineContext getContext() {
                return EmptyContext.INSTANCE;
            }

            public void resumeWith(Object result) {
                resumed.set(result);
            }
        };
        // A waiter that gets its result before getResult is called returns that result directly
        // and never resumes the caller.
        DispatchedTask early = PromiseHelper.toWaiter(caller);
        early.resumeWith("now");
        assertEquals("now", early.getResult());
        assertNull(resumed.get());

        DispatchedTask late = PromiseHelper.toWaiter(caller);
        // Asked first, getResult reports suspension, and the later result then goes to the
        // caller's resumeWith.
        assertSame(CoroutineState.COROUTINE_SUSPENDED, late.getResult());
        late.resumeWith(ResultKt.createFailure(new IllegalStateException("late")));
        assertTrue(((Failure) resumed.get()).cause instanceof IllegalStateException);

        DispatchedContinuation dispatched = new DispatchedContinuation(DirectExecutor.INSTANCE, caller);
        // After a successful result, toWaiter on the same DispatchedContinuation hands back the
        // same waiter, now reset to suspended.
        DispatchedTask reusable = PromiseHelper.toWaiter(dispatched);
        reusable.resumeWith("first");
        assertEquals("first", reusable.getResult());
        assertSame(reusable, PromiseHelper.toWaiter(dispatched));
        assertSame(CoroutineState.COROUTINE_SUSPENDED, reusable.getResult());
        reusable.resumeWith(ResultKt.createFailure(new RuntimeException()));
        // A task that ended in failure is detached and a new one takes its place.
        DispatchedTask replacement = PromiseHelper.toWaiter(dispatched);
        assertNotSame(reusable, replacement);
        // Any task value that is not a waiter makes toWaiter throw IllegalStateException.
        dispatched.task = "broken";
        assertThrows(IllegalStateException.class, () -> PromiseHelper.toWaiter(dispatched));
    }

    @Test
    public void taskChainContinuesOnAnExecutor() throws Exception {
        ResultFlag source = new ResultFlag();
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Object> seen = new AtomicReference<>();
        // 21 doubled gives 42, and the success step turns it into the string "42!" on a new task.
        ResultFlag chained = source
                .continueWith(dispatcher, task -> (Integer) task.getResult() * 2)
                .onSuccessContinue(dispatcher, value -> {
                    ResultFlag next = new ResultFlag();
                    next.setResult(value + "!");
                    return next;
                });
        chained.continueWith(DirectExecutor.INSTANCE, task -> {
            seen.set(task.getResult());
            done.countDown();
            return null;
        });
        // Nothing in the chain runs until the source completes.
        assertFalse(chained.complete);
        source.setResult(21);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals("42!", seen.get());
        // A task completes only once, so a second setResult throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> source.setResult(1));
    }

    @Test
    public void failuresAndCancelsPassDownTheChain() {
        ResultFlag failed = ResultTasks.forException(new IllegalArgumentException("bad"));
        // A failed source skips onSuccessContinue and passes its exception on to the new task.
        ResultFlag skipped = failed.onSuccessContinue(DirectExecutor.INSTANCE, value -> {
            throw new AssertionError("not run");
        });
        assertTrue(skipped.getException() instanceof IllegalArgumentException);
        assertThrows(RuntimeException.class, skipped::getResult);
        // continueWith runs even on failure, and an exception it throws becomes the new task's
        // failure.
        ResultFlag thrown = failed.continueWith(DirectExecutor.INSTANCE, task -> {
            throw new IllegalStateException("then");
        });
        assertTrue(thrown.getException() instanceof IllegalStateException);
        ResultFlag cancelled = new ResultFlag();
        ResultFlag after = cancelled.onSuccessContinue(DirectExecutor.INSTANCE, value -> null);
        // Cancelling the source cancels the dependent task, whose getResult then throws
        // CancellationException.
        cancelled.cancel();
        assertTrue(after.isCanceled());
        assertThrows(CancellationException.class, after::getResult);
        // Reading a task that has not completed throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new ResultFlag().getResult());
    }

    @Test
    public void completionHandlerFollowsTheMask() {
        CompletableJob job = JobKt.Job(null);
        List<Throwable> causes = new java.util.ArrayList<>();
        // With mask 1 the handler runs once on cancel and receives a CancellationException as its
        // cause.
        JobUtils.invokeOnCompletion(job, true, cause -> {
            causes.add(cause);
            return Unit.INSTANCE;
        }, 1);
        job.cancel(null);
        assertEquals(1, causes.size());
        assertTrue(causes.get(0) instanceof CancellationException);
    }

    @Test
    public void detectorTaskRunsTheDetector() throws Exception {
        DetectorInput input = new DetectorInput() {
        };
        Detector detector = in -> Arrays.asList(in);
        // call returns the detector's list unchanged, and an exception from the detector is
        // rethrown from call.
        assertEquals(Arrays.asList(input), new CallableTask(new DetectorTask(detector), input, 0).call());
        Detector failing = in -> {
            throw new IllegalStateException("no model");
        };
        assertThrows(IllegalStateException.class, () -> new CallableTask(new DetectorTask(failing), input, 0).call());
    }
}
