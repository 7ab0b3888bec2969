// Stand-in for androidx.room:room-rxjava2 (not served at Room 2.6.1), doing its real work: the
// RxJava 2 streams that the generated DAOs return. An Observable query runs on subscription and
// again each time the InvalidationTracker reports a change to one of its tables.
package androidx.room;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

public class RxRoom {
    /** Emitted for each change of the observed tables. */
    public static final Object NOTHING = new Object();

    /** Emits once on subscription and once each time one of the tables changes. */
    public static Observable<Object> createObservable(final RoomDatabase database, final String... tableNames) {
        return Observable.create(emitter -> {
            final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    emitter.onNext(NOTHING);
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            emitter.setDisposable(Disposables.fromAction(
                    () -> database.getInvalidationTracker().removeObserver(observer)));
            emitter.onNext(NOTHING);
        });
    }

    /**
     * Runs the query on Room's executor on subscription and after each change of the tables; a null
     * result emits nothing.
     */
    public static <T> Observable<T> createObservable(final RoomDatabase database, final boolean inTransaction,
                                                     final String[] tableNames, final Callable<T> callable) {
        Executor executor = inTransaction ? database.getTransactionExecutor() : database.getQueryExecutor();
        Scheduler scheduler = Schedulers.from(executor);
        final Maybe<T> maybe = Maybe.fromCallable(callable);
        return createObservable(database, tableNames)
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(scheduler)
                .concatMapMaybe(o -> maybe);
    }

    /** Runs the query on subscription; an EmptyResultSetException it throws becomes the error. */
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.fromCallable(callable);
    }
}
