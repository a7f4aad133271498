package app.dao;

/** The task runner that TaskListDao's unused third constructor takes; nothing builds one. */
public class BackgroundTaskRunner {
}
