package scopes;

import kotlinx.coroutines.CoroutineScope;

/** The application's coroutine scope: a kotlinx.coroutines CoroutineScope. */
public interface AppCoroutineScope extends CoroutineScope {
}
