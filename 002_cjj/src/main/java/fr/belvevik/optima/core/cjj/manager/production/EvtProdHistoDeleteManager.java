/*
 * Filters the production history delete list in place. Any entry whose key
 * EvtProductionHistoManager.isPkEquals judges equal to the key of some entry in the restore list
 * is dropped. The restore list itself is never modified.
 */
package fr.belvevik.optima.core.cjj.manager.production;

import fr.belvevik.optima.core.cjj.manager.EvtProductionHistoManager;
import fr.belvevik.optima.core.cjj.model.EvtProductionHisto;

import java.util.List;
import java.util.ListIterator;

public class EvtProdHistoDeleteManager {

  public static void deleteIdenticalKeys(List<EvtProductionHisto> listEvtProdDelete, List<EvtProductionHisto> listEvtProdRestore) {
    ListIterator<EvtProductionHisto> itDelete = listEvtProdDelete.listIterator();
    ListIterator<EvtProductionHisto> it = null;
    boolean trouve = false;
    EvtProductionHisto evtProdHisto = null;
    EvtProductionHisto evtProdHistoRemove = null;
    while (itDelete.hasNext()) {
      evtProdHistoRemove = itDelete.next();
      trouve = false;
      // A fresh iterator for each candidate restarts the scan at the head of the restore list,
      // giving up to n times m key comparisons.
      it = listEvtProdRestore.listIterator();
      while (it.hasNext() && !trouve) {
        evtProdHisto = it.next();
        if (EvtProductionHistoManager.isPkEquals(evtProdHisto.getPk(), evtProdHistoRemove.getPk())) {
          trouve = true;
        }
      }
      // si trouvé, alors on supprime l'elt.
      if (trouve) {
        // Calling remove on itDelete rather than on the list keeps the outer iteration from
        // failing with ConcurrentModificationException.
        itDelete.remove();
      }
    }
  }
}
