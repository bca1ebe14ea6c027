/*
 * Starts the CJJ Spring context, writes a two-user XML file into a temporary folder, points the
 * library's properties at that folder and imports the users. It then prints each imported user's
 * rights on the GANTT_PROD form, followed by the operation statuses and the tasks. Finally it
 * removes the file and the folder. The context is closed in finally, so it is shut down even when
 * a step throws.
 */
package fr.belvevik.optima.core.cjj;

import fr.belvevik.optima.core.cjj.dao.OfOperationStatutDao;
import fr.belvevik.optima.core.cjj.model.Droit;
import fr.belvevik.optima.core.cjj.model.FormulaireCodeEnum;
import fr.belvevik.optima.core.cjj.model.OfOperationStatut;
import fr.belvevik.optima.core.cjj.model.Tache;
import fr.belvevik.optima.core.cjj.model.User;
import fr.belvevik.optima.core.cjj.services.operateurmanagement.PersonnelServices;
import fr.belvevik.optima.core.cjj.services.usermanagement.UserServices;
import fr.belvevik.optima.core.cjj.util.CommonConst;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Code snippets: starts the CJJ library on its embedded database, imports the users of a users file
 * it writes, then reads a user with his rights, the operation statuses seeded at start-up and the
 * tasks.
 */
public class Snippet {

    public static void main(String[] args) throws Exception {
        ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext(CommonConst.SPRING_CONTEXT_FILE);
        try {
            // the users file, in a folder given to the library as user.optima.dir
            File dir = Files.createTempDirectory("optima").toFile();
            File userFile = new File(dir, CommonConst.USER_FILE_NAME_OPTIMA);
            String users = "<utilisateurs>"
                    + "<utilisateur ident=\"admin\"><nom>Admin</nom><locale>fr</locale></utilisateur>"
                    + "<utilisateur ident=\"jdupont\"><nom>Dupont</nom><prenom>Jean</prenom><email>jean.dupont@example.com</email></utilisateur>"
                    + "</utilisateurs>";
            Files.write(userFile.toPath(), users.getBytes(StandardCharsets.UTF_8));
            // The property is set before synchronizeUsers is called, so the import sees this
            // folder rather than whatever value the properties held at start-up.
            context.getBean("configCjjProperties", Properties.class).setProperty(CommonConst.OPTIMA_USER_DIR, dir.getPath());

            UserServices userServices = context.getBean("userServices", UserServices.class);
            userServices.synchronizeUsers();
            System.out.println("Users imported from " + userFile);

            for (String code : new String[] { "admin", "jdupont" }) {
                // Each user is fetched for one form code, and the loop prints every right the
                // returned user holds, together with his last name and status code.
                User user = userServices.findByCode(code, FormulaireCodeEnum.GANTT_PROD);
                for (Droit droit : user.getDroits()) {
                    System.out.println("User " + user.getCodeUser() + " (" + user.getLastName() + ", "
                            + user.getUserStat().getCodeUserStat() + ") on " + droit.getForm().getCodeForm()
                            + ": add " + droit.getDroiAjou() + ", modify " + droit.getDroiModi() + ", delete " + droit.getDroiSupp());
                }
            }

            for (OfOperationStatut statut : context.getBean("ofOperationStatutDao", OfOperationStatutDao.class).getAll()) {
                System.out.println("Operation status " + statut.getCodeEtatAvan() + ": " + statut.getDesiEtatAvan());
            }

            // The four null arguments leave every search argument unset, and getResult unwraps the
            // list of tasks.
            for (Tache tache : context.getBean("personnelServices", PersonnelServices.class).findAllTache(null, null, null, null).getResult()) {
                System.out.println("Task " + tache.getCodeTach() + ": " + tache.getDesiTach());
            }

            // The file is deleted before the folder, because File.delete removes a directory only
            // when it is empty.
            userFile.delete();
            dir.delete();
        } finally {
            context.close();
        }
    }

}
