// Stand-in for a minified class of an outside layout library that no registry here serves: the
// view whose changes TransitionHelper animates; the app only keeps a reference to it.
package td

class m_2
