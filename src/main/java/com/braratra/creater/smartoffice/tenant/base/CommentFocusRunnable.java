/*
 * Runnable that, when run, calls the activity base's showKeyboardDelayed with that base's
 * mEtComment field.
 */
package com.braratra.creater.smartoffice.tenant.base;

class CommentFocusRunnable
  implements Runnable
{
  final ActivityCommentBase base;

  CommentFocusRunnable(ActivityCommentBase base)
  {
    this.base = base;
  }

  @Override
  public void run()
  {
    this.base.showKeyboardDelayed(this.base.mEtComment);
  }
}
