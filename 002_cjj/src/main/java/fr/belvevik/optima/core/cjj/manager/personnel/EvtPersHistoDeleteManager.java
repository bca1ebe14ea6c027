/*
 * Removes from the first list each personnel history event whose key matches, according to
 * EvtPersonnelHistoManager.isPkEquals, the key of any event in the second list. The second list is
 * only read. For example, filtering [A, B, C] against [B] leaves [A, C] in the delete list.
 */
package fr.belvevik.optima.core.cjj.manager.personnel;

import fr.belvevik.optima.core.cjj.manager.EvtPersonnelHistoManager;
import fr.belvevik.optima.core.cjj.model.EvtPersonnelHisto;

import java.util.List;
import java.util.ListIterator;

public class EvtPersHistoDeleteManager {
  public static void deleteIdenticalKeys(List<EvtPersonnelHisto> listEvtPersDelete, List<EvtPersonnelHisto> listEvtPersRestore) {
    ListIterator<EvtPersonnelHisto> itDelete = listEvtPersDelete.listIterator();
    ListIterator<EvtPersonnelHisto> it = null;
    boolean trouve = false;
    EvtPersonnelHisto evtPersHisto = null;
    EvtPersonnelHisto evtPersHistoRemove = null;
    while (itDelete.hasNext()) {
      evtPersHistoRemove = itDelete.next();
      trouve = false;
      it = listEvtPersRestore.listIterator();
      // The scan stops at the first match, so each candidate costs at most one pass over the
      // restore list.
      while (it.hasNext() && !trouve) {
        evtPersHisto = it.next();
        if (EvtPersonnelHistoManager.isPkEquals(evtPersHisto.getPk(), evtPersHistoRemove.getPk())) {
          trouve = true;
        }
      }
      // si trouvé, alors on supprime l'elt.
      if (trouve) {
        // Removing through the iterator keeps the outer loop valid, and the delete list must
        // support removal.
        itDelete.remove();
      }
    }
  }
}
