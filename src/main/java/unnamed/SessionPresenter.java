/*
 * Presenter binding a SessionView to a SessionModel; all its behaviour is inherited from
 * BasePresenter.
 */
package unnamed;

public final class SessionPresenter extends BasePresenter {
  public SessionPresenter(SessionView view, SessionModel model) {
    super(view, model);
  }
}
